/*
 * Adds view binding on top of BaseActivity: bindContent or bindContentWithToolbar stores the
 * binding, and onDestroy clears it. requireBinding throws IllegalArgumentException once it is
 * null. bindContent calls the View overload of setContentView, so it skips the loading and toolbar
 * wrapping that bindContentWithToolbar applies.
 */
package com.ixvadex.lotojordan.app

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity() {

    var binding: VB? = null
        private set

    var toolbarBinding: ViewBinding? = null
        private set

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding after destruction keeps this activity from holding its destroyed
        // view tree.
        binding = null
    }

    fun inflateBinding(inflate: (LayoutInflater) -> VB): VB = inflate(layoutInflater)

    fun <T : ViewBinding> inflateToolbarBinding(inflate: (LayoutInflater) -> T): T = inflate(layoutInflater)

    fun requireBinding(): VB = requireNotNull(binding) { "View Binding required and was not found." }

    fun bindContent(viewBinding: VB) {
        binding = viewBinding
        setContentView(viewBinding.root)
    }

    fun bindContentWithToolbar(
        viewBinding: VB,
        showLoading: Boolean = true,
        toolbarViewBinding: ViewBinding? = null
    ) {
        // Both bindings are stored before the content is set, so they are readable once the
        // wrapped view is attached.
        this.toolbarBinding = toolbarViewBinding
        binding = viewBinding
        super.setWrappedContentView(
            layout = viewBinding.root,
            withLoading = showLoading,
            toolbarWidget = toolbarViewBinding?.root
        )
    }
}
