package jobs.account

import android.widget.TextView
import app.binding.SendSolbeTorBinding
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.whatsapp.SendSolbeTorFragment
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class WhatsAppTransferJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    private fun openTransfer(): SendSolbeTorBinding {
        val (host, _) = jobs.openFromAccount(R.id.sendSolbeTorFragment) { it.whatsappTransferButton }
        val binding = (host.screen as SendSolbeTorFragment).requireBinding()
        idle { binding.countrySpinner.adapter != null }
        return binding
    }

    @Test
    fun theNumbersBalanceMovesToTheWalletOnceItsCodeIsConfirmed() {
        val binding = openTransfer()
        binding.phoneNumberInput.type("790000001")
        settle()
        binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.resendOTPButton) != null }
        val otp = ShadowDialog.getLatestDialog()
        val first = jobs.stack.server.lastCode("962790000001")

        // the resend button shows when the 3-minute timer ends; pressed here without waiting for it
        otp.findViewById<TextView>(R.id.resendOTPButton).performClick()
        idle { jobs.stack.server.lastCode("962790000001") != first }
        otp.findViewById<TextInputLayout>(R.id.otpInput).type(jobs.stack.server.lastCode("962790000001"))
        otp.findViewById<TextView>(R.id.submitButton).performClick()
        dialogWith("7.50 JOD were added")
        assertEquals("27.50 JOD", jobs.wallet())
    }

    @Test
    fun aBadPhoneNumberShowsItsFieldError() {
        val binding = openTransfer()
        binding.phoneNumberInput.type("123")
        settle()
        binding.submitButton.performClick()
        settle()
        assertEquals(jobs.app.getString(R.string.invalid_phone_number), binding.phoneNumberInput.error)
    }
}
