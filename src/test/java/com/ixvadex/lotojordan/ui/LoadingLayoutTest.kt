package com.ixvadex.lotojordan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.di.Result
import app.lifecycle.observeWithLoading
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingLayoutTest {

    class HostFragment : BaseFragment() {
        lateinit var layout: LoadingLayout
        lateinit var content: View

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            content = View(inflater.context)
            layout = LoadingLayout(inflater.context).apply { addView(content, 0) }
            return layout
        }
    }

    @Test
    fun aFailureShowsItsMessageAndRetryThenContentReturnsOnSuccess() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val result = MutableLiveData<Result<String>>()
        var retries = 0
        var shown: String? = null
        fragment.observeWithLoading(result, fragment.layout) { shown = it }

        result.value = Result.Failure("No connection") { retries++ }
        val loadingView = fragment.layout.loadingView
        assertEquals(View.VISIBLE, loadingView.visibility)
        assertEquals(View.GONE, fragment.content.visibility)
        assertEquals("No connection", loadingView.textView.text.toString())
        assertTrue(loadingView.button.performClick())
        assertEquals(1, retries)

        result.value = Result.Success("data")
        assertEquals("data", shown)
        assertEquals(View.GONE, loadingView.visibility)
        assertEquals(View.VISIBLE, fragment.content.visibility)
    }
}
