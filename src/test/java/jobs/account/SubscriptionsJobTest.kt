package jobs.account

import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.MySubscriptionFragment
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class SubscriptionsJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun aSubscribedOrderIsListedAndShowsItsDetails() {
        jobs.stack.logIn()
        runBlocking {
            jobs.api.addGrid(1, (1..6).withIndex().associate { (i, n) -> "grid[$i]" to n })
            jobs.api.placeOrder(3)
        }
        val (host, _) = jobs.openFromAccount(R.id.mySubscriptionFragment) { it.mySubscriptionsButton }
        val list = (host.screen as MySubscriptionFragment).requireBinding().historyRV
        idle { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = dialogWith(jobs.app.getString(R.string.number_of_remaining_draws__format, "3")).texts().joinToString("\n")
        assertTrue(details, jobs.app.getString(R.string.number_of_draws__format, "3") in details)
    }
}
