package com.ixvadex.lotojordan.ui

import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvadex.lotojordan.ui.spinner.MaterialSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaterialSpinnerTest {

    @Test
    fun anItemPickedInThePopupFillsTheFieldAndAnErrorIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val spinner = MaterialSpinner(activity)
        activity.setContentView(spinner)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("Male", "Female"))

        spinner.editText!!.performClick()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        assertEquals("Female", spinner.selectedItem)
        assertEquals("Female", spinner.text.toString())

        spinner.error = "Mandatory field"
        assertTrue(spinner.isErrorEnabled)
        assertTrue(spinner.findTextView("Mandatory field")?.isShown == true)
    }

    private fun android.view.View.findTextView(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextView(text) }
        else -> null
    }
}
