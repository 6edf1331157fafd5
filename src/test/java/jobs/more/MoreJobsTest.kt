package jobs.more

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AddVoucherFundsUseCase
import app.binding.ContactUsItemBinding
import app.binding.InboxItemBinding
import app.binding.ItemFaqBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import com.ixvadex.lotojordan.features.inbox.InboxDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.View

/** The more area's jobs, reached by the app's own buttons, menus and rows, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MoreJobsTest {
    private val stack = ScreenHost.Stack().withMoreScreens()

    @After
    fun stop() = stack.stop()

    private fun JobHost.view(): View = screen.requireView()
    private fun JobHost.text(id: Int) = view().findViewById<TextView>(id).text.toString()
    private fun JobHost.list(id: Int) = view().findViewById<RecyclerView>(id).also { l -> idle { l.childCount > 0 } }

    @Test
    fun eachCardOfMoreOpensItsScreen() {
        val (host, nav) = openJob(R.id.moreFragment)
        mapOf(R.id.aboutUsLayout to R.id.aboutUsFragment, R.id.howToPlayLayout to R.id.howToPlayFragment,
            R.id.termsOfUseLayout to R.id.termsOfUseFragment, R.id.privacyLayout to R.id.privacyFragment,
            R.id.contactUsLayout to R.id.contactUsFragment, R.id.faqsLayout to R.id.faqFragment).forEach { (card, screen) ->
            host.view().findViewById<View>(card).performClick()
            idle()
            assertEquals(screen, nav.currentDestination?.id)
            nav.popBackStack()
            idle { host.screen.view?.findViewById<View>(R.id.faqsLayout) != null }
        }
    }

    @Test
    fun contentScreensShowTheApisTextsAndOpenTheirSocialLinks() {
        val (host, nav) = openJob(R.id.moreFragment)
        fun open(card: Int) { nav.popBackStack(R.id.moreFragment, false); idle(); host.view().findViewById<View>(card).performClick(); idle() }

        open(R.id.contactUsLayout)
        assertEquals("Call us: 06 500 0000", ContactUsItemBinding.bind(host.list(R.id.contactUsRV).getChildAt(0)).text.text.toString())
        assertEquals("https://facebook.example/draws", host.openSocialLink(host.view() as ViewGroup, "Facebook"))
        open(R.id.termsOfUseLayout)
        idle { host.text(R.id.termsText).isNotEmpty() }
        assertEquals("Players must be 18 or older. Tickets are valid for the draw printed on them. Prizes are paid to the wallet of the account that bought the ticket.", host.text(R.id.termsText))
        open(R.id.privacyLayout)
        idle { host.text(R.id.termsText).isNotEmpty() }
        assertEquals("We keep your name, contact details and play history only to run your account.", host.text(R.id.termsText))
        open(R.id.howToPlayLayout)
        idle { host.text(R.id.aboutText).isNotEmpty() }
        assertEquals("Pick 6 numbers from 1 to 32, or more numbers for a system grid. Match 3 or more of the 6 drawn numbers to win.", host.text(R.id.aboutText))
    }

    @Test
    fun aFaqRowExpandsItsAnswer() {
        val (host, _) = openJob(R.id.moreFragment)
        host.view().findViewById<View>(R.id.faqsLayout).performClick()
        idle()
        val row = ItemFaqBinding.bind(host.list(R.id.recyclerView).getChildAt(0))
        assertEquals(View.GONE, row.answerText.visibility)
        row.questionText.performClick()
        idle()
        val expanded = ItemFaqBinding.bind(host.list(R.id.recyclerView).getChildAt(0))
        assertEquals(View.VISIBLE, expanded.answerText.visibility)
        assertEquals("Every week; the home screen shows the date of the next draw.", expanded.answerText.text.toString())
    }

    @Test
    fun winnersFromHomeAndAwardsFromPlayNow() {
        val (host, nav) = openJob(R.id.homeFragment)
        host.view().findViewById<View>(R.id.checkOurWinnersButton).performClick()
        idle()
        assertEquals(R.id.winnersFragment, nav.currentDestination?.id)
        assertEquals("Jackpot winner", host.list(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())

        nav.popBackStack()
        idle()
        host.view().findViewById<View>(R.id.playNowButton).performClick()
        idle()
        host.view().findViewById<View>(R.id.awardsButton).performClick()
        idle()
        assertEquals(R.id.awardsFragment, nav.currentDestination?.id)
        idle { host.text(R.id.messageText).isNotEmpty() }
        assertEquals("Prizes by matched numbers.", host.text(R.id.messageText))
        host.list(R.id.awardsRV)
    }

    @Test
    fun aboutUsOpensItsSocialLinks() {
        val (host, _) = openJob(R.id.moreFragment)
        host.view().findViewById<View>(R.id.aboutUsLayout).performClick()
        idle()
        assertEquals("https://facebook.example/draws", host.openSocialLink(host.view() as ViewGroup, "Facebook"))
    }

    @Test
    fun myAccountsInboxShowsTheRunsMessagesAndOpensOne() {
        stack.logIn()
        runBlocking { AddVoucherFundsUseCase(stack.api).execute(AddVoucherFundsUseCase.VoucherParams("VCH-5000-0001")) }
        val (host, nav) = openJob(R.id.myAccountFragment)
        shadowOf(host).clickMenuItem(R.id.inboxAction)
        idle()
        assertEquals(R.id.inboxFragment, nav.currentDestination?.id)
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { list.childCount > 0 }
        val row = InboxItemBinding.bind(list.getChildAt(0))
        assertEquals("Funds added", row.titleText.text.toString())
        row.root.performClick()
        idle()
        assertEquals("Funds added", (host.screen as InboxDetailsFragment).requireBinding().titleText.text.toString())
    }
}
