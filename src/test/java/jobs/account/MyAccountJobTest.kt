/*
 * Opens the my account screen as the demo player and checks its name and balance line. It then
 * taps every card in turn, expects the screen that card leads to, and goes back after each. Last,
 * it reaches the inbox through the toolbar menu.
 */
package jobs.account

import android.view.View
import app.binding.MyAccountBinding
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.openMyAccount

@RunWith(RobolectricTestRunner::class)
class MyAccountJobTest : JobTest() {
    @Test
    fun showsNameAndBalanceAndEachCardOpensItsScreen() {
        val account = Account()
        val binding = account.openMyAccount()
        waitFor { binding.userNameText.text.toString() == "Demo Player" }
        // The balance line must be the prefix followed by what wallet returns for the same login.
        assertEquals("Total balance: " + wallet(account.email, account.password), binding.balanceText.text.toString())

        // Each pair holds how to find a card on a binding and the destination that card must
        // reach.
        val cards = listOf<Pair<(MyAccountBinding) -> View, Int>>(
            { b: MyAccountBinding -> b.myProfileButton } to R.id.myProfileFragment,
            { b: MyAccountBinding -> b.accountHistoryButton } to R.id.accountHistoryFragment,
            { b: MyAccountBinding -> b.myFavoritesButton } to R.id.myFavoriteFragment,
            { b: MyAccountBinding -> b.mySubscriptionsButton } to R.id.mySubscriptionFragment,
            { b: MyAccountBinding -> b.addFundsButton } to R.id.addFundsFragment,
            { b: MyAccountBinding -> b.withDrawFundsButton } to R.id.withdrawFundsFragment,
            { b: MyAccountBinding -> b.whatsappTransferButton } to R.id.sendSolbeTorFragment)
        for ((card, destination) in cards) {
            // The binding is fetched again on each pass, since going back may give the screen a
            // new view.
            account.click(card(account.binding()))
            account.until(destination)
            // Back is sent through the dispatcher as a system back would be, and the loop waits
            // for my account before trying the next card.
            account.activity.onBackPressedDispatcher.onBackPressed()
            account.until(R.id.myAccountFragment)
        }
        account.menu(R.id.inboxAction)
        account.until(R.id.inboxFragment)
    }
}
