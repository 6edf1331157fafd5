/*
 * Shows a funds page in a WebView. On view creation it asks FundsWebViewModel for HTML built from
 * the name, amount and subscription arguments passed by navigation, and each HTML result sets up
 * and loads the WebView. Every navigation the page attempts goes through handleRedirectUrl. A URL
 * with a status query parameter is consumed and ends in a dialog or a step back up the navigation
 * stack, while other URLs fall through to the default WebView handling. Console output from the
 * page is sent to the log.
 */
package com.ixvadex.lotojordan.features.account

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.FundsWebViewFragmentArgs
import app.account.FundsWebViewFragmentBase
import app.account.FundsWebViewModel
import app.binding.FundsWebViewBinding
import app.lifecycle.observe
import androidx.fragment.app.viewModels as viewModel
import timber.log.Timber as AppLogger
import com.ixvadex.lotojordan.R
import ui.dialog.ButtonDialogBuilder
import app.base.inflateBinding

class FundsWebViewFragment : FundsWebViewFragmentBase<FundsWebViewBinding>() {

    private val viewModel: FundsWebViewModel by viewModel()
    private val args: FundsWebViewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, FundsWebViewBinding::inflate, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loadFunds is called, so that call's result reaches
        // setupWebView; binding?. drops a result that arrives after the view is gone.
        observe(viewModel.fundsResult) { html ->
            binding?.setupWebView(html)
        }
        viewModel.loadFunds(args.name, args.amount, args.isSubscribe, args.subscribeCount)
    }

    /**
     * Runs for each emitted result, so settings and clients are set again before every new HTML
     * string is loaded.
     */
    private fun FundsWebViewBinding.setupWebView(html: String) {
        webView.settings.apply {
            // These settings must be in place before loadDataWithBaseURL, because the page runs
            // with script, automatic window opening and DOM storage available.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
        webView.webViewClient = object : WebViewClient() {
            // This older String overload and the WebResourceRequest overload below route URLs the
            // same way. A null URL becomes an empty string, which has no status parameter and so
            // goes to super.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                AppLogger.tag("WebView").d(url ?: "")
                // Returning true stops the WebView from loading the URL. handleRedirectUrl is
                // checked first, so super is only consulted for URLs without a status.
                return handleRedirectUrl(url ?: "") || super.shouldOverrideUrlLoading(
                    view,
                    url
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                AppLogger.tag("WebView").d(request?.url?.toString() ?: "")
                return handleRedirectUrl(request?.url?.toString() ?: "") || super.shouldOverrideUrlLoading(
                    view,
                    request
                )
            }
        }

        webView.webChromeClient = ConsoleLogChromeClient()

        // The HTML is loaded from a string with this base URL, so relative links and scripts in it
        // resolve against that origin.
        webView.loadDataWithBaseURL("https://www.webapp.example/", html, "text/html", null, null)
    }

    // Consumes redirects that carry a "status" query parameter and reports the result to the user.
    private fun handleRedirectUrl(url: String): Boolean = with(Uri.parse(url)) {
        if (getQueryParameter("status") == null) return@with false
        val message = getQueryParameter("message") ?: ""
        // For example, status=failed&message=Declined shows an error dialog saying Declined.
        // status=failed alone navigates up at once. status=success shows the success dialog even
        // with an empty message.
        when {
            getQueryParameter("status") == "success" -> showSuccessDialog(message)
            message.isNotEmpty() -> showErrorDialog(message)
            else -> findNavController().navigateUp()
        }
        true
    }

    private fun showErrorDialog(message: String) {
        // If the fragment is detached, no dialog appears, yet handleRedirectUrl still reports the
        // URL as consumed.
        activity?.let {
            ButtonDialogBuilder(it).apply {
                setMessage(message)
                setCondensed(false)
                setPositiveButton(R.string.close) { _, _ -> findNavController().navigateUp() }
            }.show()
        }
    }

    private fun showSuccessDialog(message: String) {
        activity?.let {
            ButtonDialogBuilder(it).apply {
                setMessage(message)
                setCondensed(false)
                setPositiveButton(R.string.close) { _, _ -> findNavController().navigateUp() }
            }.show()
        }
    }

    private class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            AppLogger.tag("WebView").d(
                """
                            Source: ${consoleMessage?.sourceId()},
                            Line number: ${consoleMessage?.lineNumber()},
                            Level: ${consoleMessage?.messageLevel()},
                            Message: ${consoleMessage?.message()}
                        """.trimIndent()
            )
            // The default result is returned, so logging does not change how the console message
            // is otherwise handled.
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
