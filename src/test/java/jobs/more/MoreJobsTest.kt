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
    private fun JobHost.list(id: Int) = view().findViewById<RecyclerView>(id).also { l -> idle { l.childCount > 0 } }

    @Test
    fun socialLinksOfContactUsAndAboutUsOpenTheBrowser() {
        val (host, _) = openJob(R.id.moreFragment)
        host.view().findViewById<View>(R.id.contactUsLayout).performClick()
        idle()
        assertEquals("https://facebook.example/draws", host.openSocialLink(host.view() as ViewGroup, "Facebook"))
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        host.view().findViewById<View>(R.id.aboutUsLayout).performClick()
        idle()
        assertEquals("https://instagram.example/draws", host.openSocialLink(host.view() as ViewGroup, "Instagram"))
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
