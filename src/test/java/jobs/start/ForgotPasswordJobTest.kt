/*
 * Walks the password-recovery flow: from login, through the forgot link, to the email screen, the
 * code screen, the reset screen and back to login. The code is read with server.lastCode only
 * after the email is submitted, because that submission is what makes the server issue it. Each
 * test that needs an account registers its own, unverified, with a distinct email and phone, since
 * all classes share one server.
 */
package jobs.start

import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordFragment
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordVerificationFragment
import com.ixvadex.lotojordan.features.authentication.LoginFragment
import com.ixvadex.lotojordan.features.authentication.ResetPasswordFragment
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest : JobTest() {
    @Test
    fun aCodeFromTheStandInResetsThePasswordAndTheNewOneLogsIn() {
        registerUnverified("lina@mail.test", "790001236")
        val app = Main()
        app.click(app.openLogin().forgotPasswordText)
        waitFor { app.screen is ForgotPasswordVerificationFragment }
        val email = (app.screen as ForgotPasswordVerificationFragment).requireBinding()
        email.username.setText("lina@mail.test")
        app.click(email.submitButton)
        waitFor { app.screen is ForgotPasswordFragment }
        val code = (app.screen as ForgotPasswordFragment).requireBinding()

        // lastCode must be read here, after the email submit, so that it returns the code issued
        // for this reset.
        code.otpInput.setText(server.lastCode("lina@mail.test"))
        app.click(code.nextButton)
        waitFor { app.screen is ResetPasswordFragment }
        val reset = (app.screen as ResetPasswordFragment).requireBinding()
        reset.newPasswordInput.setText("Newpass@123")
        // A mismatched confirmation is tried first, so the test also checks that the form recovers
        // before it succeeds.
        reset.confirmNewPasswordInput.setText("Otherpass@123")
        app.click(reset.submitButton)
        waitFor { app.snackbar == "The passwords do not match" }
        // The button must be enabled and no longer loading; otherwise the corrected submit below
        // could not go through.
        assertTrue(reset.submitButton.isEnabled && !reset.submitButton.isLoading)
        reset.confirmNewPasswordInput.setText("Newpass@123")
        app.click(reset.submitButton)
        // On success a dialog appears, and dismissing it is what leads on to the login screen
        // awaited below.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()

        waitFor { app.screen is LoginFragment }
        val login = (app.screen as LoginFragment).requireBinding()
        login.usernameLayout.setText("lina@mail.test")
        login.passwordLayout.setText("Newpass@123")
        app.click(login.loginButton)
        // The new password is taken; this account is still to be verified, so its code screen follows.
        waitFor { app.screen is RegisterVerifyFragment }
    }

    @Test
    fun aWrongCodeShowsTheError() {
        registerUnverified("omar@mail.test", "790001237")
        val app = Main()
        app.click(app.openLogin().forgotPasswordText)
        waitFor { app.screen is ForgotPasswordVerificationFragment }
        val email = (app.screen as ForgotPasswordVerificationFragment).requireBinding()
        email.username.setText("omar@mail.test")
        app.click(email.submitButton)
        waitFor { app.screen is ForgotPasswordFragment }
        val code = (app.screen as ForgotPasswordFragment).requireBinding()
        // "x" is not the issued code, so the server's rejection message is expected as a snackbar.
        code.otpInput.setText("x")
        app.click(code.nextButton)
        waitFor { app.snackbar == "The PIN is wrong" }
    }

    @Test
    fun anEmptyEmailShowsTheFieldError() {
        val app = Main()
        app.click(app.openLogin().forgotPasswordText)
        waitFor { app.screen is ForgotPasswordVerificationFragment }
        val email = (app.screen as ForgotPasswordVerificationFragment).requireBinding()
        // The submit happens with nothing typed; the wait ends once the username field shows any
        // error.
        app.click(email.submitButton)
        waitFor { email.username.error != null }
    }
}
