/*
 * Base fragment that owns a view binding and builds its view in one of two ways: by overriding
 * createBinding for the default onCreateView, or by calling createViewBinding (through
 * inflateBinding) from a custom onCreateView. Both ways wrap the binding root with
 * wrapWithLayouts. binding is cleared in onDestroyView, so until the next onCreateView it is null
 * and requireBinding throws.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    val bindingOrNull: VB? get() = binding

    var binding: VB? = null
        private set

    private var toolbarBinding: ViewBinding? = null

    /**
     * Set only by createViewBinding; the default onCreateView reads this and toolbarBinding as
     * stored, which are false and null unless that method ran.
     */
    private var wrapWithLoading: Boolean = false

    fun createViewBinding(
        container: ViewGroup?,
        inflate: ((LayoutInflater, ViewGroup?, Boolean) -> VB)?,
        wrapWithLoading: Boolean = false,
        toolbarLayout: ((LayoutInflater) -> ViewBinding?)? = null
    ): View? {
        // Inflated with attachToParent false, so container supplies layout params only; the
        // fragment's own layoutInflater is used.
        binding = inflate?.invoke(layoutInflater, container, false)
        this.wrapWithLoading = wrapWithLoading
        toolbarBinding = toolbarLayout?.invoke(layoutInflater)
        return binding?.root
            ?.let { root ->
                wrapWithLayouts(
                    root.context,
                    root,
                    this.wrapWithLoading,
                    toolbarBinding?.root
                )
            }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB? = null

    fun requireBinding() = binding ?: throw IllegalArgumentException("View Binding required and was not found.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding?.root
            ?.let { root ->
                wrapWithLayouts(
                    root.context,
                    root,
                    wrapWithLoading,
                    toolbarBinding?.root
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
    }
}

/**
 * The one inflate helper of binding fragments, for onCreateView: inflates with [inflate],
 * optionally wrapped in a loading layout and under a toolbar (see [ViewBindingFragment.createViewBinding]).
 */
fun <VB : ViewBinding> ViewBindingFragment<VB>.inflateBinding(
    container: ViewGroup?,
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    wrapWithLoading: Boolean = false,
    toolbarLayout: ((LayoutInflater) -> ViewBinding?)? = null
): View = checkNotNull(createViewBinding(container, inflate, wrapWithLoading, toolbarLayout))
