package jobs.account

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.ixvadex.lotojordan.R
import app.account.FundsWebViewFragmentArgs
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.FundsWebViewFragment
import com.ixvadex.lotojordan.features.account.WithdrawFundsFragment
import com.ixvadex.lotojordan.features.idle
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Robolectric's WebView runs no page: the page's form is sent here and its result link handed to the screen's client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class WebPagesJobTest {
    private val jobs = AccountJobs()
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @After
    fun stop() = jobs.stop()

    /** Sends the page's form to [url] as the browser would; returns the link it redirects to. */
    private fun send(url: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return http.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.header("Location")!! }
    }

    @Test
    fun theCardPageCreditsTheAmountAndItsSuccessLinkShowsTheDialog() {
        val (host, nav) = jobs.openAccount()
        // as the cart opens it for its total
        nav.navigate(R.id.fundsWebViewFragment, FundsWebViewFragmentArgs("areeba-deposit", BigDecimal("7"), false, 0).toBundle())
        idle { host.screen is FundsWebViewFragment && shadowOf((host.screen as FundsWebViewFragment).requireBinding().webView).lastLoadDataWithBaseURL != null }
        val webView = (host.screen as FundsWebViewFragment).requireBinding().webView
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, "Amount: 7.00 JOD" in page)

        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val ref = Regex("name=\"ref\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val result = send(action, "ref" to ref, "card" to "4111111111111111")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, result))
        dialogWith("7.00 JOD were added").close()
        assertEquals("27.00 JOD", jobs.wallet())
        idle { nav.currentDestination?.id == R.id.myAccountFragment }
    }

    @Test
    fun theWithdrawalPageOpensWithTheSessionTokenAndItsResultLinkShowsTheDialog() {
        val (host, nav) = jobs.openFromAccount(R.id.withdrawFundsFragment) { it.withDrawFundsButton }
        val webView = (host.screen as WithdrawFundsFragment).requireBinding().webView
        idle { shadowOf(webView).lastLoadedUrl != null }
        val token = jobs.stack.session.token
        assertEquals("https://www.site.example/$token/webview/check-withdrawal", shadowOf(webView).lastLoadedUrl)
        assertEquals("Bearer $token", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])

        // the stand-in serves the page under the path the app builds
        val page = jobs.stack.server.baseUrl().removeSuffix("api/") + Uri.parse(shadowOf(webView).lastLoadedUrl).path!!.removePrefix("/")
        val result = send(page, "amount" to "4")
        val link = "https://www.site.example$result"
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        val coupon = Uri.parse(link).getQueryParameter("coupon")!!
        dialogWith(coupon).close()
        assertEquals("16.00 JOD", jobs.wallet())
        idle { nav.currentDestination?.id == R.id.myAccountFragment }
    }
}
