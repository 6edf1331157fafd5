package com.ixvadex.lotojordan.ui

import android.view.ContextThemeWrapper
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingProgressButtonTest {

    @Test
    fun loadingDisablesTheButtonAndShowsProgressUntilReset() {
        val button = LoadingProgressButton(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        button.text = "Save"

        button.showLoading()
        assertFalse(button.isEnabled)
        assertEquals("", button.text.toString())
        assertTrue(button.icon is IndeterminateDrawable<*>)

        button.resetButton()
        assertTrue(button.isEnabled)
        assertEquals("Save", button.text.toString())
        assertNull(button.icon)
    }
}
