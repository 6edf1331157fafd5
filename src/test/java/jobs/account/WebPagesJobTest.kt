/*
 * Tests the two screens that show a payment web page: paying the cart by card and withdrawing
 * funds. Each test reads what the screen loaded into the WebView through its shadow, sends the
 * page's form itself with OkHttp, and hands the redirect link to the screen's WebViewClient.
 * Wallet and cart are then checked on the server.
 */
package jobs.account

import android.net.Uri
import android.webkit.WebResourceRequest
import app.binding.FragmentWithdrawFundsBinding
import app.binding.FundsWebViewBinding
import app.binding.MyOrderBinding
import app.base.BaseFragment
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.server
import jobs.start.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.logInFromPlayNow
import jobs.start.standIn
import jobs.start.registerPlayer

/** Robolectric's WebView runs no page: the page's form is sent here and its result link handed to the screen's client. */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest : JobTest() {
    /**
     * Redirects are not followed, so send can read the Location header of the form's answer.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** Sends the page's form to [url] as the browser would; returns the link it redirects to. */
    private fun send(url: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // use closes the response; a form answer without a Location header throws here.
        return http.newCall(Request.Builder().url(url).post(form).build()).execute().use { it.header("Location")!! }
    }

    @Test
    fun theCartsCardPaymentCreditsTheTotalAndPaysTheCart() {
        val email = registerPlayer("lama@mail.test", "790002008")
        // Seven numbers for game 2 put one grid in the cart, whose total the test expects as 7.00
        // JOD.
        standIn("grid/add", "loto_game_id=2&" + (1..7).joinToString("&") { "grid[${it - 1}]=$it" }, email)
        val account = Account(email, "Secret@123")
        account.logInFromPlayNow(email, "Secret@123")
        account.menu(R.id.cartAction)
        account.until(R.id.myOrderFragment)
        val cart = account.binding<MyOrderBinding>()
        waitFor { cart.totalText.text.toString() == "7.00 JOD" }
        account.click(cart.payWithCreditCardButton)
        // Confirms the dialog that appears before the card page opens.
        account.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton))
        account.until(R.id.fundsWebViewFragment)

        val webView = account.binding<FundsWebViewBinding>().webView
        // The card page is given to the WebView as data with a base URL, not as a link, so it is
        // read from the last such load.
        waitFor { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, "Amount: 7.00 JOD" in page)
        // The form's action and its hidden ref field are pulled out of the page text, so the card
        // can be posted as the page would post it.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val ref = Regex("name=\"ref\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // The string overload of shouldOverrideUrlLoading must claim the redirect link for the
        // app.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, send(action, "ref" to ref, "card" to "4111111111111111")))
        dialogWith("7.00 JOD were added").close()
        account.until(R.id.myOrderFragment)
        // A wallet back at zero and an empty cart together show that the 7.00 credited was spent
        // on the cart.
        assertEquals("0.00 JOD", wallet(email))
        // A reply without grids counts as an empty cart.
        assertEquals(0, standIn("grid/get", "is_subscribe=0", email).asJsonObject["grids"]?.asJsonArray?.size() ?: 0)
    }

    @Test
    fun theWithdrawalPageOpensWithTheSessionTokenAndItsResultLinkShowsTheDialog() {
        val email = registerPlayer("rasha@mail.test", "790002009")
        fund(email, "20")
        val account = Account(email, "Secret@123")
        val webView = account.open<FragmentWithdrawFundsBinding>(R.id.withdrawFundsFragment) { it.withDrawFundsButton }.webView
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        val token = (account.screen as BaseFragment).session.token
        // The token goes both into the page path and into the Authorization header.
        assertEquals("https://www.site.example/$token/webview/check-withdrawal", shadowOf(webView).lastLoadedUrl)
        assertEquals("Bearer $token", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])

        // the stand-in serves the page under the path the app builds
        val page = server.baseUrl().removeSuffix("api/") + Uri.parse(shadowOf(webView).lastLoadedUrl).path!!.removePrefix("/")
        // The redirect Location is a path, so the site's host is put in front of it.
        val link = "https://www.site.example" + send(page, "amount" to "4")
        // This overload of shouldOverrideUrlLoading takes a request, built here as a main-frame
        // GET redirect.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        dialogWith(Uri.parse(link).getQueryParameter("coupon")!!).close()
        // The 20 funded less the 4 withdrawn leaves 16.00.
        assertEquals("16.00 JOD", wallet(email))
        account.until(R.id.myAccountFragment)
    }
}
