package jobs.play

import app.binding.FragmentPlayNowBinding
import app.binding.HomeFragmentBinding
import com.ixvadex.lotojordan.R
import jobs.start.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.logIn
import jobs.start.snackbar
import jobs.start.request
import jobs.start.waitFor

@RunWith(RobolectricTestRunner::class)
class PlayNowJobTest : PlayJob() {

    private fun playNow(): FragmentPlayNowBinding {
        // Tapping home's button only when away from play now keeps repeated calls from navigating
        // twice.
        if (app.nav.currentDestination?.id != R.id.playNowFragment) app.click(app.binding<HomeFragmentBinding>().playNowButton)
        app.until(R.id.playNowFragment)
        return app.binding()
    }

    private fun opens(destination: Int, button: (FragmentPlayNowBinding) -> android.view.View) {
        app.click(button(playNow()))
        app.until(destination)
        app.activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun playNowShowsTheBannersAndOpensItsScreens() {
        val banners = request("play-banners").second.asJsonArray
        val screen = playNow()
        waitFor { screen.bannerIndicatorContainer.childCount > 0 }
        assertEquals(banners.size(), screen.bannerIndicatorContainer.childCount)
        // The cart action stays hidden while no one is logged in.
        assertFalse(app.activity.binding.toolbarLayout.actionMenuView.menu.findItem(R.id.cartAction).isVisible)

        opens(R.id.newGridFragment) { it.startPlayLayout }
        opens(R.id.chooseBouquetFragment) { it.playBouquetButton }
        opens(R.id.howToPlayFragment) { it.howToPlayButton }
        opens(R.id.awardsFragment) { it.awardsButton }

        // logged out, the stand-in refuses to replay the last order: play now stays, no login
        app.click(playNow().playLastOrderButton)
        waitFor { app.snackbar == "Your session has ended. Please log in again." }
        // The app stays on play now and is still logged out.
        assertEquals(R.id.playNowFragment to false, app.nav.currentDestination?.id to app.loggedIn)
        app.click(playNow().replayFavoriteButton)
        app.logIn()
        // After a login started from replay favourite, the app returns to play now rather than
        // opening favourites.
        assertEquals(R.id.playNowFragment, app.nav.currentDestination?.id)
        app.click(playNow().replayFavoriteButton)
        app.until(R.id.myFavoriteFragment)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.until(R.id.playNowFragment)
        app.menu(R.id.accountAction)
        app.until(R.id.myAccountFragment)
    }
}
