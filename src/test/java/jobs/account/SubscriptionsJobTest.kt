/*
 * Places a subscribed order through the server for a funded player. It then checks that my
 * subscriptions lists exactly that one order, and that tapping it opens a dialog with its draw
 * counts.
 */
package jobs.account

import app.binding.MySubscriptionBinding
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import jobs.start.click
import jobs.start.texts
import jobs.start.standIn
import jobs.start.registerPlayer

@RunWith(RobolectricTestRunner::class)
class SubscriptionsJobTest : JobTest() {
    @Test
    fun aSubscribedOrderIsListedAndShowsItsDetails() {
        val email = registerPlayer("dana@mail.test", "790002006")
        fund(email, "10")
        standIn("grid/add", "loto_game_id=1&" + (1..6).joinToString("&") { "grid[${it - 1}]=$it" }, email)
        // The 3 sent here is the same 3 that the draw counts in the details dialog are checked
        // against.
        standIn("order", "is_subscribe=3", email)
        val account = Account(email, "Secret@123")
        val list = account.open<MySubscriptionBinding>(R.id.mySubscriptionFragment) { it.mySubscriptionsButton }.historyRV
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

        account.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The dialog is found by its remaining-draws line, and all its texts are joined so the
        // total-draws line can be searched; the joined text also serves as the failure message.
        val details = dialogWith(account.activity.getString(R.string.number_of_remaining_draws__format, "3")).texts().joinToString("\n")
        assertTrue(details, account.activity.getString(R.string.number_of_draws__format, "3") in details)
    }
}
