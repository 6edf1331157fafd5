/*
 * Runs the favourites screen end to end: two grids are saved on the server, one is deleted through
 * selection and the delete action, and the other is played into the cart. Each step is checked
 * both on screen and, for deletion, on the server.
 */
package jobs.account

import app.binding.ItemFavoriteGridBinding
import app.binding.MyFavoriteBinding
import app.binding.MyOrderBinding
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
import jobs.start.standIn
import jobs.start.registerPlayer

@RunWith(RobolectricTestRunner::class)
class FavouritesJobTest : JobTest() {
    @Test
    fun savedGridsAreListedDeletedAndPlayedIntoTheCart() {
        val email = registerPlayer("rula@mail.test", "790002005")
        for (grid in listOf(1..6, 10..15)) // as the new-grid screen saves them
            // The form body for 1..6 reads "loto_game_id=1&grid[0]=1&...&grid[5]=6".
            standIn("grid/favorite", "loto_game_id=1&" + grid.withIndex().joinToString("&") { (i, n) -> "grid[$i]=$n" }, email)
        val account = Account(email, "Secret@123")
        account.open<MyFavoriteBinding>(R.id.myFavoriteFragment) { it.myFavoritesButton }
        // Looks the list up again each time it is needed rather than keeping one reference.
        val list = { account.binding<MyFavoriteBinding>().favoritesRecyclerView }
        // Waits for both grids and for the first row to be bound, since row() needs a bound
        // holder.
        waitFor { list().adapter?.itemCount == 2 && list().findViewHolderForAdapterPosition(0) != null }

        val row = { i: Int -> ItemFavoriteGridBinding.bind(list().findViewHolderForAdapterPosition(i)!!.itemView) }
        // Select all, then unselect the second row, so only the first grid is deleted.
        account.menu(R.id.selectAllAction)
        account.click(row(1).checkbox) // the second grid is kept
        account.menu(R.id.deleteAction)
        dialogWith(account.activity.getString(R.string.delete_favorite__confirmation)).close()
        waitFor { list().adapter?.itemCount == 1 && list().findViewHolderForAdapterPosition(0) != null }
        // The server now also holds a single favourite.
        assertEquals(1, standIn("favorite/get", email = email).asJsonArray.size())

        account.click(row(0).gridLayout) // a tap on the grid's balls selects it
        account.click(account.binding<MyFavoriteBinding>().playButton)
        dialogWith("grids were added to your cart").close()
        account.until(R.id.myOrderFragment)
        val cart = account.binding<MyOrderBinding>()
        // The cart shows the one played grid and a total of 1.00 JOD.
        waitFor { cart.orderRecyclerView.adapter?.itemCount == 1 && cart.totalText.text.toString() == "1.00 JOD" }
    }
}
