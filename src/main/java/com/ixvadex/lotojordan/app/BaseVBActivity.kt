package com.ixvadex.lotojordan.app

abstract class BaseVBActivity<VB : l2.a_2> : BaseActivity() {

    var binding: VB? = null
        private set

    var toolbarBinding: l2.a_2? = null
        private set

    /**
     * The binding is dropped on destroy so it no longer holds onto the view tree; requireBinding
     * throws after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun requireBinding(): VB = requireNotNull(binding) { "View Binding required and was not found." }

    /**
     * Content set this way goes through BaseActivity's view-based setContentView, so it is not
     * wrapped with loading or a toolbar.
     */
    fun bindContent(viewBinding: VB) {
        binding = viewBinding
        val view = viewBinding.a()
        setContentView(view)
    }

    fun bindContentWithToolbar(
        viewBinding: VB,
        showLoading: Boolean = true,
        toolbarViewBinding: l2.a_2? = null
    ) {
        // Both bindings are stored before the content is set, so they are already in place when
        // the wrapped layout is built.
        this.toolbarBinding = toolbarViewBinding
        binding = viewBinding
        val view = viewBinding.a()
        super.setWrappedContentView(
            layout = view,
            withLoading = showLoading,
            toolbarWidget = toolbarViewBinding?.a()
        )
    }
}
