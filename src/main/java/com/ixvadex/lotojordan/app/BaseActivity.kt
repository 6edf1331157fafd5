/*
 * Base activity that localizes its context and wraps screen content in optional layers.
 * setContentView(Int) and inflateAndSetContent inflate a layout and pass it to
 * wrapContentWithToolbarLayout, which takes a toolbar layout resource; setWrappedContentView uses
 * wrapContentWithToolbarView, which takes a ready toolbar view. Both wrappers nest the content as
 * ToolbarLayout > LoadingLayout > content, store the created layers in fields, and make the found
 * toolbar the support action bar.
 */
package com.ixvadex.lotojordan.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout
import com.ixvadex.lotojordan.ui.blocks.ToolbarLayout
import config.BuildConfig
import locale.LocaleHelper

abstract class BaseActivity : AppCompatActivity() {

    private var toolbarLayout: ToolbarLayout? = null
    private var loadingLayout: LoadingLayout? = null

    /**
     * applyOverrideConfiguration has to be called before the activity first reads its resources,
     * so it sits directly after attaching the base context.
     */
    override fun attachBaseContext(base: Context) {
        if (BuildConfig.USE_LOCALE_HELPER) {
            val context = LocaleHelper(base).localizedContext()
            super.attachBaseContext(context)
            applyOverrideConfiguration(context.resources.configuration)
        } else {
            super.attachBaseContext(base)
            applyOverrideConfiguration(base.resources.configuration)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation finishes this activity with its exit transition; returning true marks the
        // event as handled.
        finishAfterTransition()
        return true
    }

    /**
     * Stays null until a wrapper has built a ToolbarLayout, or when that layout holds no toolbar.
     */
    protected val toolbar: Toolbar?
        get() = toolbarLayout?.toolbar

    /**
     * Inflate a given layout into your activity.
     * The layout is optionally wrapped with [LoadingLayout] and with [ToolbarLayout] before being set as content.
     */
    fun inflateAndSetContent(
        @LayoutRes layoutResId: Int,
        withLoading: Boolean = true,
        withToolbar: Boolean = true,
        @LayoutRes toolbarLayout: Int = R.layout.toolbar_default
    ) {
        val layout = layoutInflater.inflate(layoutResId, null)
        val content = wrapContentWithToolbarLayout(layout, withLoading, withToolbar, toolbarLayout)
        setContentView(content)
    }

    fun setWrappedContentView(
        layout: View,
        withLoading: Boolean = true,
        toolbarWidget: View? = null
    ) {
        val content = wrapContentWithToolbarView(layout, withLoading, toolbarWidget)
        setContentView(content)
    }

    /**
     * Every resource-based setContentView call gets the loading layer and the default toolbar; the
     * inner setContentView(View) call is a different overload, so it does not loop back here.
     */
    override fun setContentView(layoutResId: Int) {
        inflateAndSetContent(layoutResId, withLoading = true, withToolbar = true, R.layout.toolbar_default)
    }

    /**
     * Example: withLoading true and a non-null toolbarWidget give ToolbarLayout > LoadingLayout >
     * layout; with both off the layout is returned unchanged and no action bar is set.
     */
    fun wrapContentWithToolbarView(layout: View, withLoading: Boolean = true, toolbarWidget: View? = null): View {
        var content = layout
        if (withLoading) {
            loadingLayout = LoadingLayout(this)
            // The content goes in at index 0, making it the first child of the loading layer.
            loadingLayout!!.addView(content, 0)
            content = loadingLayout!!
        }
        if (toolbarWidget != null) {
            toolbarLayout = ToolbarLayout(this, toolbarWidget)
            toolbarLayout!!.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            content = toolbarLayout!!
            val tb = toolbar
            // setSupportActionBar is called only when the toolbar layer actually exposes a
            // Toolbar.
            if (tb != null) {
                setSupportActionBar(tb)
            }
        }
        return content
    }

    fun wrapContentWithToolbarLayout(layout: View, withLoading: Boolean = true, withToolbar: Boolean = true, @LayoutRes toolbarLayout: Int = R.layout.toolbar_default): View {
        var content = layout
        if (withLoading) {
            loadingLayout = LoadingLayout(this)
            loadingLayout!!.addView(content, 0)
            content = loadingLayout!!
        }
        if (withToolbar) {
            // The parameter toolbarLayout is a layout id that shadows the field of the same name,
            // so this. is needed to store the created view.
            this.toolbarLayout = ToolbarLayout(this, toolbarLayout)
            this.toolbarLayout!!.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            content = this.toolbarLayout!!
            val tb = toolbar
            if (tb != null) {
                setSupportActionBar(tb)
            }
        }
        return content
    }
}
