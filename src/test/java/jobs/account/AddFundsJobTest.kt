/*
 * Adds funds through the add-funds screen's four payment options: a voucher and two mobile-code
 * options, each checked against the wallet as the server reports it. Helpers open the list, bring
 * a row into view to get its binding, and fill the one-time-code dialog. Each successful deposit
 * of 5.00 JOD is confirmed by its dialog and by the wallet total.
 */
package jobs.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAddFundsBinding
import app.binding.ItemAddFundsBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.app.account.PaymentOptionsAdapter
import jobs.start.JobTest
import jobs.start.server
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import jobs.start.click
import jobs.start.registerPlayer
import app.ui.input.setText

@RunWith(RobolectricTestRunner::class)
class AddFundsJobTest : JobTest() {
    /** The payment options as the stand-in lists them: voucher, Orange, Zain, card. */
    private fun Account.openAddFunds(): RecyclerView {
        val list = open<FragmentAddFundsBinding>(R.id.addFundsFragment) { it.addFundsButton }.recyclerView
        // Waits until all four options from the server are listed.
        waitFor { list.adapter?.itemCount == 4 }
        return list
    }

    private fun RecyclerView.option(position: Int): ItemAddFundsBinding {
        // RecyclerView only binds rows that are on screen, so the row is scrolled into view and
        // then waited for.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return (findViewHolderForAdapterPosition(position) as PaymentOptionsAdapter.ViewHolder).binding
    }

    /** Types the code into the open OTP dialog and sends it. */
    private fun Account.enterOtp(code: () -> String) {
        // Waits for a showing dialog that contains the code field, since the dialog opens only
        // after the server has sent the code.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextInputLayout>(R.id.otpInput) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // code is called only now, once the dialog is up, so it can read a code the server has
        // just issued.
        dialog.findViewById<TextInputLayout>(R.id.otpInput).setText(code())
        click(dialog.findViewById<TextView>(R.id.submitButton))
    }

    @Test
    fun vouchersAndMobileCodesAddTheirValueToTheWallet() {
        val account = Account(registerPlayer("nour@mail.test", "790002003"), "Secret@123")
        val list = account.openAddFunds()
        // A new player starts with an empty wallet.
        assertEquals("0.00 JOD", list.option(0).balanceText.text.toString())

        // An invalid voucher adds nothing and reports that it is not valid.
        list.option(0).amountInput.setText("NOPE-0000")
        account.click(list.option(0).useButton)
        dialogWith("The voucher code is not valid").close()
        list.option(0).amountInput.setText("VCH-5000-0001")
        account.click(list.option(0).useButton)
        dialogWith("5.00 JOD were added").close()
        assertEquals("5.00 JOD", wallet(account.email))

        // Orange gets the number as typed, Zain with the country code
        for ((position, sentTo) in listOf(1 to "790000002", 2 to "962790000002")) {
            // The amount and number are typed again on every round, so each option works from its
            // own input fields.
            list.option(position).amountInput.setText("5")
            list.option(position).mobileNumberInput.setText("790000002")
            account.click(list.option(position).useButton)
            // "000000" is expected to be refused, after which a second request and the real code
            // succeed.
            account.enterOtp { "000000" }
            dialogWith("The code is wrong").close()
            account.click(list.option(position).useButton)
            account.enterOtp { server.lastCode(sentTo) }
            dialogWith("5.00 JOD were added").close()
        }
        // One voucher and two mobile deposits of 5.00 JOD each: 5 + 5 + 5 = 15.00 JOD.
        assertEquals("15.00 JOD", wallet(account.email))
    }

    @Test
    fun anEmptyAmountIsRefused() {
        val account = Account()
        val before = wallet(account.email, account.password)
        val list = account.openAddFunds()
        list.option(1).mobileNumberInput.setText("790000002")
        account.click(list.option(1).useButton)
        // With no amount the screen shows the invalid_amount message itself, and the wallet is
        // unchanged.
        dialogWith(account.activity.getString(R.string.invalid_amount))
        assertEquals(before, wallet(account.email, account.password))
    }
}
