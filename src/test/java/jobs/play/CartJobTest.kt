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

@RunWith(RobolectricTestRunner::class)
class CartJobTest : PlayJob() {

    /** Logged in from play now, a 6-number grid (1.00 JOD) and a 7-number grid (7.00 JOD) in the cart, the cart open. */
    private fun cart(): MyOrderBinding {
        click(binding<HomeFragmentBinding>().playNowButton)
        until(R.id.playNowFragment)
        menu(R.id.accountAction)
        logIn()
        until(R.id.playNowFragment)
        standIn("grid/clear", "is_subscribe=0")
        standIn("grid/add", "loto_game_id=1&" + (1..6).joinToString("&") { "grid[${it - 1}]=$it" })
        standIn("grid/add", "loto_game_id=2&" + (1..7).joinToString("&") { "grid[${it - 1}]=${it + 10}" })
        menu(R.id.cartAction)
        until(R.id.myOrderFragment)
        val cart = binding<MyOrderBinding>()
        await { cart.orderRecyclerView.adapter?.itemCount == 2 }
        assertEquals("8.00 JOD", cart.totalText.text.toString())
        return cart
    }

    private fun confirm(button: Int = R.id.positiveButton) = click(ShadowDialog.getLatestDialog().findViewById(button))

    @Test
    fun buyingPaysFromTheWalletAndTheLastOrderCanBeReplayed() {
        val cart = cart()
        click(cart.buyButton)
        confirm()
        await { (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleText))?.text == main.getString(R.string.purchase_successful) }
        assertTrue(dialogText().endsWith("Your balance is 12.00 JOD."))
        val history = standIn("account-history").asJsonObject["data"].asJsonArray.first().asJsonObject
        assertEquals("order" to "8.00 JOD", history["slug"].asString to history["total_order_price"].asString)
        confirm(R.id.negativeButton)
        until(R.id.homeFragment)

        // play now puts the last order back into the cart
        click(binding<HomeFragmentBinding>().playNowButton)
        until(R.id.playNowFragment)
        click(binding<FragmentPlayNowBinding>().playLastOrderButton)
        until(R.id.myOrderFragment)
        val again = binding<MyOrderBinding>()
        await { again.orderRecyclerView.adapter?.itemCount == 2 }

        // 2 draws cost 16.00 JOD: short funds lead to adding funds
        again.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.setText("2")
        await { again.totalText.text.toString() == "16.00 JOD" }
        click(again.buyButton)
        confirm()
        assertEquals(main.getString(R.string.please_add_funds__message), dialogText())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button))
        until(R.id.addFundsFragment)
    }

    @Test
    fun anEntryIsDeletedTheCardPaysTheTotalAndTheCartIsCleared() {
        val cart = cart()
        click(cart.orderRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.deleteButton))
        confirm()
        assertEquals(main.getString(R.string.order_deleted_success__message), dialogText())
        await { cart.orderRecyclerView.adapter?.itemCount == 1 }
        assertEquals("1.00 JOD", cart.totalText.text.toString())

        click(cart.payWithCreditCardButton)
        confirm()
        until(R.id.fundsWebViewFragment)
        val args = FundsWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("areeba-deposit" to 0, args.name to BigDecimal.ONE.compareTo(args.amount))
        main.onBackPressedDispatcher.onBackPressed()
        until(R.id.myOrderFragment)

        menu(R.id.clearAllAction)
        until(R.id.playNowFragment)
        assertEquals(0, standIn("grid/get", "is_subscribe=0").asJsonObject["grids"]?.asJsonArray?.size() ?: 0)
    }
}
