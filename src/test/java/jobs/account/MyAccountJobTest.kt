package jobs.account

import android.view.View
import app.binding.MyAccountBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.MyAccountFragment
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MyAccountJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun showsNameAndBalanceAndEachCardOpensItsScreen() {
        val (host, nav) = jobs.openAccount()
        val binding = (host.screen as MyAccountFragment).requireBinding()
        idle { binding.userNameText.text.toString() == "Demo Player" }
        assertEquals("Total balance: 20.00 JOD", binding.balanceText.text.toString())

        val cards = listOf<Pair<(MyAccountBinding) -> View, Int>>(
            { b: MyAccountBinding -> b.myProfileButton } to R.id.myProfileFragment,
            { b: MyAccountBinding -> b.accountHistoryButton } to R.id.accountHistoryFragment,
            { b: MyAccountBinding -> b.myFavoritesButton } to R.id.myFavoriteFragment,
            { b: MyAccountBinding -> b.mySubscriptionsButton } to R.id.mySubscriptionFragment,
            { b: MyAccountBinding -> b.addFundsButton } to R.id.addFundsFragment,
            { b: MyAccountBinding -> b.withDrawFundsButton } to R.id.withdrawFundsFragment,
            { b: MyAccountBinding -> b.whatsappTransferButton } to R.id.sendSolbeTorFragment)
        for ((card, destination) in cards) {
            card((host.screen as MyAccountFragment).requireBinding()).performClick()
            idle { nav.currentDestination?.id == destination }
            nav.popBackStack()
            idle { nav.currentDestination?.id == R.id.myAccountFragment }
            Thread.sleep(600) // the cards' throttle
        }
    }
}
