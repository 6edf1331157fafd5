package jobs.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddFundsBinding
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.app.account.PaymentOptionsAdapter
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.AddFundsFragment
import com.ixvadex.lotojordan.features.idle
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class AddFundsJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    /** The payment options as the stand-in lists them: voucher, Orange, Zain, card. */
    private fun openAddFunds(): RecyclerView {
        val (host, _) = jobs.openFromAccount(R.id.addFundsFragment) { it.addFundsButton }
        val list = (host.screen as AddFundsFragment).requireBinding().recyclerView
        idle { list.adapter?.itemCount == 4 }
        return list
    }

    private fun RecyclerView.option(position: Int): ItemAddFundsBinding {
        scrollToPosition(position)
        idle { findViewHolderForAdapterPosition(position) != null }
        return (findViewHolderForAdapterPosition(position) as PaymentOptionsAdapter.ViewHolder).binding
    }

    /** Types the code into the open OTP dialog and sends it. */
    private fun enterOtp(code: () -> String) {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextInputLayout>(R.id.otpInput) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextInputLayout>(R.id.otpInput).type(code())
        dialog.findViewById<TextView>(R.id.submitButton).performClick()
    }

    @Test
    fun vouchersAndMobileCodesAddTheirValueToTheWallet() {
        val list = openAddFunds()
        assertEquals("20.00 JOD", list.option(0).balanceText.text.toString())

        list.option(0).amountInput.type("NOPE-0000")
        list.option(0).useButton.performClick()
        dialogWith("The voucher code is not valid").close()
        list.option(0).amountInput.type("VCH-5000-0001")
        list.option(0).useButton.performClick()
        dialogWith("5.00 JOD were added").close()
        assertEquals("25.00 JOD", jobs.wallet())

        // Orange gets the number as typed, Zain with the country code
        for ((position, sentTo) in listOf(1 to "790000002", 2 to "962790000002")) {
            list.option(position).amountInput.type("5")
            list.option(position).mobileNumberInput.type("790000002")
            list.option(position).useButton.performClick()
            enterOtp { "000000" }
            dialogWith("The code is wrong").close()
            list.option(position).useButton.performClick()
            enterOtp { jobs.stack.server.lastCode(sentTo) }
            dialogWith("5.00 JOD were added").close()
        }
        assertEquals("35.00 JOD", jobs.wallet())
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val list = openAddFunds()
        list.option(1).mobileNumberInput.type("790000002")
        list.option(1).useButton.performClick()
        dialogWith(jobs.app.getString(R.string.invalid_amount))
        assertEquals("20.00 JOD", jobs.wallet())
    }
}
