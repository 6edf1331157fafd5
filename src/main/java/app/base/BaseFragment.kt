/*
 * Base for the app's fragments that gathers user feedback (message dialogs, snackbars, a progress
 * dialog and a loading overlay), screen-view analytics, Rx subscription cleanup and navigation to
 * login or adding funds. wrapWithLayouts nests the content in a LoadingLayout and then a
 * ToolbarLayout and keeps both, so the loading methods can later drive that overlay. Subscriptions
 * given to addDisposable live until onDetach disposes them together. Analytics failures are caught
 * and ignored.
 */
package app.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.order.data.PreferenceStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout
import com.ixvadex.lotojordan.ui.blocks.LoadingView
import com.ixvadex.lotojordan.ui.blocks.ToolbarLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import ui.dialog.ButtonDialogBuilder

abstract class BaseFragment : Fragment() {

    /**
     * Only used inside try blocks, so a missing injection or a tracking error never breaks
     * onViewCreated or onDestroyView.
     */
    @Inject
    lateinit var analytics: AnalyticsHandler

    /**
     * Read unguarded by redirectIfNotLoggedIn, which throws if this was never injected.
     */
    @Inject
    lateinit var session: PreferenceStore

    private var toolbarLayout: ToolbarLayout? = null

    /**
     * Null unless wrapWithLayouts ran with withLoading true, and every loading method is then a
     * no-op.
     */
    private var loadingLayout: LoadingLayout? = null

    val loadingView: LoadingView? get() = loadingLayout?.loadingView

    /**
     * One container for the fragment's life; once onDetach disposes it, RxJava disposes anything
     * added later at once.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * The last dialog shown, kept so a new one can replace it and dismissProgressDialog can close
     * it.
     */
    private var progressDialog: ProgressDialog? = null

    fun showMaterialMessageDialog(
        message: CharSequence,
        buttonText: String = getString(R.string.close),
        onClick: (() -> Unit)? = null
    ) {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(message)
                .setPositiveButton(buttonText) { _, _ -> onClick?.invoke() }
                .show()
        }
    }

    fun showSnackbar(message: CharSequence) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun showSnackbarWithAction(message: CharSequence, actionName: String, onAction: (() -> Unit)?) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionName) { onAction?.invoke() }
                .show()
        }
    }

    fun showProgressDialog(message: String) {
        progressDialog?.run {
            if (isShowing) dismiss()
        }

        activity?.let { progressDialog = ProgressDialog.show(it, null, message) }
    }

    /**
     * Wraps in two steps, loading layer first and toolbar second: with both on, the tree is
     * ToolbarLayout > LoadingLayout > content and the ToolbarLayout is returned. With withLoading
     * false and toolbarView null, the view comes back unchanged.
     */
    fun wrapWithLayouts(
        context: Context,
        view: View,
        withLoading: Boolean,
        toolbarView: View?
    ): View = view.let { mView ->
        if (withLoading) {
            LoadingLayout(context).also {
                loadingLayout = it
                // Index 0 puts the content before any child the LoadingLayout already has, so
                // those are drawn over it.
                it.addView(mView, 0)
            }
        } else {
            mView
        }
    }.let { mView ->
        if (toolbarView != null) {
            ToolbarLayout(context, toolbarView).also {
                toolbarLayout = it
                it.addView(
                    mView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        } else {
            mView
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun onActivityReady() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            analytics.trackScreenEnd(javaClass.simpleName)
        } catch (e: Exception) {

        }
    }

    override fun onDetach() {
        super.onDetach()
        // Done on detach rather than with the view, so subscriptions keep running while a view is
        // destroyed and recreated.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            analytics.trackScreenView(javaClass.simpleName, javaClass.simpleName)
        } catch (e: Exception) {
            // screen tracking failures are ignored
        }
    }

    /**
     * Returns true when it started navigation, letting the caller skip its own setup.
     */
    protected fun redirectIfNotLoggedIn() =
        if (!session.isLoggedIn) {
            navigateToAuthentication()
            true
        } else {
            false
        }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    protected fun navigateToAuthentication() {
        findNavController().navigate(R.id.nav_authentication)
    }

    fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun showLoading() {
        loadingLayout?.showLoading()
        loadingView?.setContentVisible(true)
    }

    fun showLoadingMessage(message: CharSequence) {
        loadingLayout?.showLoading()
        // Hides the default content and shows only the text, with the image and button off; the
        // chain stops if loadingView is null.
        loadingView?.setContentVisible(false)
            ?.setMessage(message)
            ?.setImageVisible(false)
            ?.setButtonVisible(false)
    }

    fun showLoadingMessageWithAction(
        message: CharSequence,
        actionName: String,
        onAction: (() -> Unit)?
    ) {
        loadingLayout?.showLoading()
        // Same as showLoadingMessage but with a labeled button that runs onAction; the image
        // setting is left as it was.
        loadingView?.setContentVisible(false)
            ?.setMessage(message)
            ?.setButtonVisible(true)
            ?.setButtonText(actionName)
            ?.setButtonClickListener { onAction?.invoke() }
    }

    /**
     * Shows an insufficient funds dialog that redirects user to adding funds.
     */
    fun showInsufficientFundsDialog() {
        activity?.let { ctx ->
            val dlgBuilder = ButtonDialogBuilder(ctx)
            dlgBuilder.setTitle(R.string.insufficient_funds)
            dlgBuilder.setMessage(R.string.please_add_funds__message)
            dlgBuilder.setPositiveButton(R.string.add_funds) { _, _ ->
                findNavController().navigate(R.id.addFundsFragment)
            }
            dlgBuilder.show()
        }
    }

}
