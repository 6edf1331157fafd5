package com.ixvadex.lotojordan.features.order

import android.widget.TextView
import app.binding.MyOrderBinding
import app.draw.domain.AddGridToOrderUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.order.OrderViewModel
import app.order.domain.ClearCartUseCase
import app.order.domain.DeleteOrderEntryUseCase
import app.order.domain.GetMyOrderUseCase
import app.order.domain.PurchaseUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MyOrderScreenTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    /** The demo player's cart with a 6-number grid (1 play) and a 7-number grid (7 plays). */
    private fun openCart(): MyOrderBinding {
        val api = stack.api
        stack.logIn()
        runBlocking {
            AddGridToOrderUseCase(api).execute(AddGridToOrderUseCase.Params(1, (1..6).toList()))
            AddGridToOrderUseCase(api).execute(AddGridToOrderUseCase.Params(2, (1..7).toList()))
        }
        stack.viewModels = mapOf(OrderViewModel::class.java to {
            OrderViewModel(GetMyOrderUseCase(api, stack.ballImages), DeleteOrderEntryUseCase(api, stack.ballImages),
                PurchaseUseCase(api, GetPlayPricesUseCase(api)), ClearCartUseCase(api, stack.ballImages))
        })
        val binding = (stack.open(R.id.myOrderFragment).first.screen as MyOrderFragment).requireBinding()
        idle { binding.orderRecyclerView.adapter?.itemCount == 2 }
        return binding
    }

    @Test
    fun theCartTotalsItsGridsAndMultipliesByTheSubscribedDraws() {
        val binding = openCart()
        assertEquals("8.00 JOD", binding.totalText.text.toString())

        binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.setText("3")
        idle { binding.totalText.text.toString() == "24.00 JOD" }
        assertEquals(true, binding.itemOrderSubscribeDrawsLayout.subscribeSwitch.isChecked)
    }

    @Test
    fun moreDrawsThanTheMaximumAreRefusedBeforeBuying() {
        val binding = openCart()
        binding.itemOrderSubscribeDrawsLayout.subscribeSwitch.isChecked = true
        binding.itemOrderSubscribeDrawsLayout.numberOfDrawsInput.setText("13")
        // the cart reload for 13 draws is refused by the server too
        idle { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.contains("1 to 12") == true } }
        binding.buyButton.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveButton).performClick()
        idle()

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.messageText).text
        assertEquals(stack.app.getString(R.string.subscribed_number_of_draws_is_invalid), message.toString())
        assertEquals(2, runBlocking { stack.api.getGrid(null, null) }.grids?.size)
    }
}
