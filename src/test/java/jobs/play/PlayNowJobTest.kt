package jobs.play

import app.binding.FragmentPlayNowBinding
import app.binding.HomeFragmentBinding
import com.google.gson.JsonParser
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PlayNowJobTest : PlayJob() {

    private fun playNow(): FragmentPlayNowBinding {
        if (nav.currentDestination?.id != R.id.playNowFragment) click(binding<HomeFragmentBinding>().playNowButton)
        until(R.id.playNowFragment)
        return binding()
    }

    private fun opens(destination: Int, button: (FragmentPlayNowBinding) -> android.view.View) {
        click(button(playNow()))
        until(destination)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun playNowShowsTheBannersAndOpensItsScreens() {
        val banners = JsonParser.parseString(URL(server.baseUrl() + "play-banners").readText()).asJsonArray
        val screen = playNow()
        await { screen.bannerIndicatorContainer.childCount > 0 }
        assertEquals(banners.size(), screen.bannerIndicatorContainer.childCount)
        assertFalse(main.binding.toolbarLayout.actionMenuView.menu.findItem(R.id.cartAction).isVisible)

        opens(R.id.newGridFragment) { it.startPlayLayout }
        opens(R.id.chooseBouquetFragment) { it.playBouquetButton }
        opens(R.id.howToPlayFragment) { it.howToPlayButton }
        opens(R.id.awardsFragment) { it.awardsButton }

        // logged out, replaying the last order asks for the login first
        click(playNow().playLastOrderButton)
        logIn()
        assertEquals(R.id.playNowFragment, nav.currentDestination?.id)
        click(playNow().replayFavoriteButton)
        until(R.id.myFavoriteFragment)
        main.onBackPressedDispatcher.onBackPressed()
        until(R.id.playNowFragment)
        menu(R.id.accountAction)
        until(R.id.myAccountFragment)
    }
}
