package jobs.play

import android.widget.TextView
import app.account.FundsWebViewFragmentArgs
import app.binding.FragmentPlayNowBinding
import app.binding.HomeFragmentBinding
import app.binding.MyOrderBinding
import com.ixvadex.lotojordan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import jobs.start.click
import jobs.start.until
import jobs.start.menu
import jobs.start.logInFromPlayNow
import jobs.start.nextDialogText
import jobs.start.dialogText
import jobs.start.waitFor

@RunWith(RobolectricTestRunner::class)
class CartJobTest : PlayJob() {

    /** Logged in from play now, a 6-number grid (1.00 JOD) and a 7-number grid (7.00 JOD) in the cart, the cart open. */
    private fun cart(): MyOrderBinding {
        app.logInFromPlayNow()
        // Clearing first keeps the cart at exactly the two grids added below.
        standIn("grid/clear", "is_subscribe=0")
        // The form lists each number by its index: grid[0]=1 up to grid[5]=6 for game 1.
        standIn("grid/add", "loto_game_id=1&" + (1..6).joinToString("&") { "grid[${it - 1}]=$it" })
        // Game 2 gets seven numbers, 11 to 17, as grid[0]=11 up to grid[6]=17.
        standIn("grid/add", "loto_game_id=2&" + (1..7).joinToString("&") { "grid[${it - 1}]=${it + 10}" })
        app.menu(R.id.cartAction)
        app.until(R.id.myOrderFragment)
        val cart = app.binding<MyOrderBinding>()
        waitFor { cart.orderRecyclerView.adapter?.itemCount == 2 }
        // 1.00 JOD for the 6-number grid plus 7.00 JOD for the 7-number one.
        assertEquals("8.00 JOD", cart.totalText.text.toString())
        return cart
    }

    private fun confirm(button: Int = R.id.positiveButton) = app.click(ShadowDialog.getLatestDialog().findViewById(button))

    @Test
    fun buyingPaysFromTheWalletAndTheLastOrderCanBeReplayed() {
        val cart = cart()
        app.click(cart.buyButton)
        confirm()
        waitFor { (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleText))?.text == app.activity.getString(R.string.purchase_successful) }
        assertTrue(nextDialogText().endsWith("Your balance is 12.00 JOD."))
        // The newest entry of the account history must be the order just paid.
        val history = standIn("account-history").asJsonObject["data"].asJsonArray.first().asJsonObject
        assertEquals("order" to "8.00 JOD", history["slug"].asString to history["total_order_price"].asString)
        // The success dialog's negative button leads to home.
        confirm(R.id.negativeButton)
        app.until(R.id.homeFragment)

        // play now puts the last order back into the cart
        app.click(app.binding<HomeFragmentBinding>().playNowButton)
        app.until(R.id.playNowFragment)
        app.click(app.binding<FragmentPlayNowBinding>().playLastOrderButton)
        app.until(R.id.myOrderFragment)
        val again = app.binding<MyOrderBinding>()
        waitFor { again.orderRecyclerView.adapter?.itemCount == 2 }

        // 2 draws cost 16.00 JOD and subscribe the cart
        val draws = again.itemOrderSubscribeDrawsLayout
        draws.numberOfDrawsInput.setText("2")
        waitFor { again.totalText.text.toString() == "16.00 JOD" }
        assertTrue(draws.subscribeSwitch.isChecked)

        // more than 12 draws: the server refuses the cart for them, and buying is refused before paying
        draws.numberOfDrawsInput.setText("13")
        waitFor { dialogText()?.contains("1 to 12") == true }
        ShadowDialog.getLatestDialog().dismiss()
        app.click(again.buyButton)
        confirm()
        // With 13 draws still set, the purchase is refused with this message.
        assertEquals(app.activity.getString(R.string.subscribed_number_of_draws_is_invalid), nextDialogText())
        ShadowDialog.getLatestDialog().dismiss()

        // back to 2 draws: short funds lead to adding funds
        draws.numberOfDrawsInput.setText("2")
        app.click(again.buyButton)
        confirm()
        // 16.00 JOD is more than the 12.00 JOD left after the first purchase, so the app asks for
        // funds.
        assertEquals(app.activity.getString(R.string.please_add_funds__message), nextDialogText())
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.button))
        app.until(R.id.addFundsFragment)
    }

    @Test
    fun anEntryIsDeletedTheCardPaysTheTotalAndTheCartIsCleared() {
        val cart = cart()
        // Position 1 holds the 7-number grid, so deleting it leaves the 1.00 JOD entry.
        app.click(cart.orderRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.deleteButton))
        confirm()
        assertEquals(app.activity.getString(R.string.order_deleted_success__message), nextDialogText())
        waitFor { cart.orderRecyclerView.adapter?.itemCount == 1 }
        assertEquals("1.00 JOD", cart.totalText.text.toString())

        app.click(cart.payWithCreditCardButton)
        confirm()
        app.until(R.id.fundsWebViewFragment)
        val args = FundsWebViewFragmentArgs.fromBundle(app.nav.currentBackStackEntry!!.arguments!!)
        // compareTo ignores scale, so an amount of 1 or of 1.00 both give 0.
        assertEquals("areeba-deposit" to 0, args.name to BigDecimal.ONE.compareTo(args.amount))
        // Going back from the web view returns to the cart.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.until(R.id.myOrderFragment)

        app.menu(R.id.clearAllAction)
        app.until(R.id.playNowFragment)
        // A missing grids key counts as an empty cart.
        assertEquals(0, standIn("grid/get", "is_subscribe=0").asJsonObject["grids"]?.asJsonArray?.size() ?: 0)
    }
}
