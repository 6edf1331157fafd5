/*
 * Places a toolbar layout at the top of a vertical LinearLayoutCompat, taken from a layout id or a
 * given view. It keeps the first direct Toolbar child found in it.
 */
package com.ixvadex.lotojordan.ui.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

class ToolbarLayout : LinearLayoutCompat {

    var toolbar: Toolbar? = null
    lateinit var toolbarLayout: View

    constructor(context: Context, layoutId: Int) : super(context) {
        setupToolbar(context, layoutId)
        initLayout()
    }

    constructor(context: Context, toolbarLayoutView: View) : super(context) {
        findToolbar { toolbarLayoutView }
        initLayout()
    }

    private fun findToolbar(provider: () -> View) {
        toolbarLayout = provider()
        (toolbarLayout as ViewGroup).children.find { it is Toolbar }.let { toolbar = it as? Toolbar }
    }

    private fun setupToolbar(context: Context, layoutId: Int) {
        // Passing this as parent with attach false gives the inflated root layout params without
        // adding it; initLayout adds it.
        findToolbar { LayoutInflater.from(context).inflate(layoutId, this, false) }
    }

    private fun initLayout() {
        orientation = VERTICAL
        addView(toolbarLayout)
    }
}
