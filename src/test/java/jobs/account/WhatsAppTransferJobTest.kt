/*
 * Tests moving a phone number's balance into the wallet. The transfer screen takes a number, and
 * the server answers either that the number has no balance or with a one-time code dialog; the
 * code read from the server completes the transfer. The second test covers the field error for a
 * malformed number and the close button back to my account.
 */
package jobs.account

import android.view.View
import android.widget.TextView
import app.binding.SendSolbeTorBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.server
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import jobs.start.click
import jobs.start.pass
import jobs.start.until
import jobs.start.registerPlayer
import app.ui.input.setText

@RunWith(RobolectricTestRunner::class)
class WhatsAppTransferJobTest : JobTest() {
    /**
     * Waits for the country spinner's adapter, so the screen's data is in before a number is
     * typed.
     */
    private fun Account.openTransfer(): SendSolbeTorBinding {
        val binding = open<SendSolbeTorBinding>(R.id.sendSolbeTorFragment) { it.whatsappTransferButton }
        waitFor { binding.countrySpinner.adapter != null }
        return binding
    }

    @Test
    fun theNumbersBalanceMovesToTheWalletOnceItsCodeIsConfirmed() {
        val account = Account(registerPlayer("yara@mail.test", "790002007"), "Secret@123")
        val binding = account.openTransfer()
        binding.phoneNumberInput.setText("790000009")
        account.click(binding.submitButton)
        // The dialog is closed so the same screen can take the next number.
        dialogWith("This number has no balance to transfer").close()
        binding.phoneNumberInput.setText("790000001")
        account.click(binding.submitButton)
        // Waits for the code dialog to be showing, because an earlier, hidden dialog may still be
        // the latest one.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.resendOTPButton) != null }
        val otp = ShadowDialog.getLatestDialog()
        // the resend button waits for a 3-minute countdown on the wall clock
        assertEquals(View.GONE, otp.findViewById<TextView>(R.id.resendOTPButton).visibility)
        // The code is the last one the server sent to 962 followed by the typed number.
        otp.findViewById<TextInputLayout>(R.id.otpInput).setText(server.lastCode("962790000001"))
        account.click(otp.findViewById<TextView>(R.id.submitButton))
        dialogWith("7.50 JOD were added")
        // The wallet must hold the same 7.50 that the dialog reports.
        assertEquals("7.50 JOD", wallet(account.email))
    }

    @Test
    fun aBadPhoneNumberShowsItsFieldErrorThenOneSubmitOfAGoodOneIsSentAndCloseGoesBack() {
        val account = Account()
        val binding = account.openTransfer()
        binding.phoneNumberInput.setText("55")
        account.click(binding.submitButton)
        pass()
        // A two-digit number is refused on the field itself, with no request sent.
        assertEquals(account.activity.getString(R.string.invalid_phone_number), binding.phoneNumberInput.error)
        binding.phoneNumberInput.setText("790000009")
        account.click(binding.submitButton)
        // A well-formed number goes to the server, which answers with its no-balance dialog.
        dialogWith("This number has no balance to transfer").close()
        // a bad number typed after a sent one is checked again as it is typed
        binding.phoneNumberInput.setText("55")
        pass()
        assertEquals(account.activity.getString(R.string.invalid_phone_number), binding.phoneNumberInput.error)
        // Close returns to my account, and the toolbar must show its title again.
        account.click(binding.closeButton)
        account.until(R.id.myAccountFragment)
        assertEquals(account.activity.getString(R.string.my_account), account.activity.binding.toolbarLayout.topBarText.text.toString())
    }
}
