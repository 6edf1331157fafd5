/*
 * showLoading and hideLoading flip a single flag, and updateVisibility reapplies it to every
 * child.
 */
package com.ixvadex.lotojordan.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its child views or a fullscreen [LoadingView], depending on the loading state.
 */
class LoadingLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        this.addView(loadingView)
        updateVisibility()
        // Children declared in XML are added after the constructor runs, so the posted call
        // applies the current state to them too.
        post { updateVisibility() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.addView(loadingView)
        updateVisibility()
        post { updateVisibility() }
    }

    val loadingView by lazy { LoadingView(context) }

    private var loading: Boolean = false

    fun showLoading() {
        loading = true
        updateVisibility()
    }

    fun hideLoading() {
        loading = false
        updateVisibility()
    }

    fun updateVisibility() {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            // This loop also reaches loadingView, which is itself a child. The next line overrides
            // that setting, so it must stay after the loop.
            child.visibility = if (loading) View.GONE else View.VISIBLE
        }
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
