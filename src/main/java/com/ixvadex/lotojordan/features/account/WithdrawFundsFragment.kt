/*
 * Runs the withdrawal flow as a web page. The view model supplies a link, which loads in a WebView
 * with JavaScript enabled and the session's bearer token in the request headers. Each navigation
 * inside the page first checks for the check-withdrawal result redirect, which ends the flow with
 * a dialog or by leaving the screen. Otherwise, same-origin pages are reloaded with the token
 * added. Back presses walk the WebView history before popping the screen.
 */
package com.ixvadex.lotojordan.features.account

import app.account.WithdrawFundsFragmentBase
import app.account.WithdrawLinkViewModel
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.inflateBinding as inflateWithBinding
import com.ixvadex.lotojordan.R
import app.binding.FragmentWithdrawFundsBinding
import ui.dialog.ButtonDialogBuilder
import app.lifecycle.observeData
import java.util.LinkedHashMap

class WithdrawFundsFragment : WithdrawFundsFragmentBase<FragmentWithdrawFundsBinding>() {

    private val viewModel: WithdrawLinkViewModel by viewModels()

    // Back navigates inside the web page first, then leaves the screen
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When the view is gone, bindingOrNull is null, the check is false, and the screen is
            // popped.
            if (bindingOrNull?.webView?.canGoBack() == true) {
                bindingOrNull?.webView?.goBack()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateWithBinding(container, WithdrawBindingInflater, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed with the view. The same
        // callback object is added again on each view creation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        observeData(viewModel.withdrawLink) { url ->
            bindingOrNull?.let { binding ->
                setup(binding, url)
            }
        }

        viewModel.loadWithdrawLink()
    }

    private fun setup(binding: FragmentWithdrawFundsBinding, url: String) {
        // The parsed first URL serves as the origin base that isSameOrigin compares every later
        // navigation against.
        val withdrawUri = Uri.parse(url)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    // Only a non-result URL with a non-null view takes this branch. A result URL
                    // or a null view returns true, so the WebView itself loads nothing.
                    if (!handleCheckWithdrawalUrl(url ?: "") && view!=null) {
                        // Pages outside the withdrawal site load without the bearer token
                        if (request != null && !isSameOrigin(request.url, withdrawUri)) {
                            return false
                        }
                        // Reload with the original headers plus the bearer token
                        view.loadUrl(request?.url?.toString()?:"",(request?.requestHeaders?.toMutableMap()?: LinkedHashMap<String,String>()).apply {
                            // Both spellings are put, overwriting any copied header of the same
                            // name.
                            put("Authorization","Bearer ${session.accessToken}")
                            put("authorization","Bearer ${session.accessToken}")
                        })
                        // Returning true cancels the WebView's own load of this URL, since loadUrl
                        // above has already started it with headers.
                        return true
                    }
                    return true
                }

                override fun onPageStarted(
                    view: WebView?, url: String?, favicon: Bitmap?
                ) {
                    bindingOrNull?.progressIndicator?.visibility = View.VISIBLE
                }

                override fun onPageFinished(
                    view: WebView?, url: String?
                ) {
                    bindingOrNull?.progressIndicator?.visibility = View.GONE
                }
            }
            // The first load sends the token under both header spellings. Later same-origin links
            // get it through shouldOverrideUrlLoading.
            loadUrl(
                url, mapOf(
                    "Authorization" to "Bearer ${session.accessToken}",
                    "authorization" to "Bearer ${session.accessToken}"
                )
            )
        }
    }

    private fun isSameOrigin(uri: Uri?, base: Uri): Boolean {
        val host = base.host ?: return false
        return uri?.host?.equals(host, ignoreCase = true) == true &&
            uri.scheme?.equals(base.scheme, ignoreCase = true) == true
    }

    // Handles the withdrawal result redirect; returns true when the URL was consumed
    private fun handleCheckWithdrawalUrl(url: String): Boolean {
        // Matches the substring anywhere in the URL, query included. Example:
        // "?status=success&message=Done&coupon=X" shows the success dialog with coupon X.
        // "status=failed" with no message skips both dialogs and navigates up.
        if (url.contains("check-withdrawal")) {
            Uri.parse(url).apply {
                val message = getQueryParameter("message") ?: ""
                // Any status other than exactly "success", including a missing one, counts as
                // failure.
                val status = getQueryParameter("status") == "success"
                val coupon = getQueryParameter("coupon")
                if (status) {
                    showSuccessDialog(message, coupon)
                    return true
                } else if (message.isNotEmpty()) {
                    showErrorDialog(message)
                    return true
                }
            }
            findNavController().navigateUp()
            return true
        }
        return false
    }

    private fun showErrorDialog(message: String) {
        activity?.let { context ->
            ButtonDialogBuilder(context).apply {
                setMessage(message)
                setCondensed(false)
                // Closing the error dialog navigates up, leaving the withdrawal screen.
                setPositiveButton(R.string.close) { _: DialogInterface, _: Int ->
                    dismissErrorDialog()
                }
                show()
            }
        }
    }

    private fun dismissErrorDialog() {
        findNavController().navigateUp()
    }

    private fun showSuccessDialog(message: String, coupon: String?) {
        activity?.let { context ->
            ButtonDialogBuilder(context).apply {
                // With a coupon, the message and coupon fill the format string. Without one, the
                // bare message is shown.
                setMessage(
                    if (coupon == null) {
                        message
                    } else {
                        this@WithdrawFundsFragment.getString(
                            R.string.withdraw_with_coupon__success_format,
                            message,
                            coupon
                        )
                    }
                )
                setCondensed(false)
                setPositiveButton(R.string.close) { _: DialogInterface, _: Int ->
                    dismissSuccessDialog()
                }
                show()
            }
        }
    }

    private fun dismissSuccessDialog() {
        findNavController().navigateUp()
    }
}
