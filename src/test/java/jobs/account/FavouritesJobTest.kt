package jobs.account

import android.view.Window
import app.binding.ItemFavoriteGridBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.MyFavoriteFragment
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class FavouritesJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun savedGridsAreListedDeletedAndPlayedIntoTheCart() {
        jobs.stack.logIn()
        runBlocking { // as the new-grid screen saves them
            for (grid in listOf(1..6, 10..15)) jobs.api.favoriteGrid(1, grid.withIndex().associate { (i, n) -> "grid[$i]" to n })
        }
        val (host, nav) = jobs.openFromAccount(R.id.myFavoriteFragment) { it.myFavoritesButton }
        val list = { (host.screen as MyFavoriteFragment).requireBinding().favoritesRecyclerView }
        idle { list().adapter?.itemCount == 2 && list().findViewHolderForAdapterPosition(0) != null }

        ItemFavoriteGridBinding.bind(list().findViewHolderForAdapterPosition(0)!!.itemView).checkbox.performClick()
        host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.deleteAction))
        dialogWith(jobs.app.getString(R.string.delete_favorite__confirmation)).close()
        idle { list().adapter?.itemCount == 1 }
        assertEquals(1, runBlocking { jobs.api.getFavorites() }.size)

        host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.selectAllAction))
        (host.screen as MyFavoriteFragment).requireBinding().playButton.performClick()
        dialogWith("grids were added to your cart").close()
        idle { nav.currentDestination?.id == R.id.myOrderFragment }
        assertEquals(1, runBlocking { jobs.api.getGrid(null, null) }.grids?.size)
    }
}
