package jobs.start

import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordFragment
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordVerificationFragment
import com.ixvadex.lotojordan.features.authentication.LoginFragment
import com.ixvadex.lotojordan.features.authentication.ResetPasswordFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class ForgotPasswordJobTest {
    private val stack = ScreenHost.Stack().withStartScreens()

    @After
    fun stop() = stack.stop()

    @Test
    fun aCodeFromTheStandInResetsThePasswordAndTheNewOneLogsIn() {
        val (host, _) = stack.open(R.id.nav_authentication)
        (host.screen as LoginFragment).requireBinding().forgotPasswordText.performClick()
        waitFor { host.screen is ForgotPasswordVerificationFragment }
        val email = (host.screen as ForgotPasswordVerificationFragment).requireBinding()
        email.username.setText("demo@draws.example")
        email.submitButton.performClick()
        waitFor { host.screen is ForgotPasswordFragment }
        val code = (host.screen as ForgotPasswordFragment).requireBinding()

        code.otpInput.setText("x")
        code.nextButton.performClick()
        waitFor { "The PIN is wrong" in host.snackbar() }
        code.otpInput.setText(stack.server.lastCode("demo@draws.example"))
        code.nextButton.performClick()
        waitFor { host.screen is ResetPasswordFragment }
        val reset = (host.screen as ResetPasswordFragment).requireBinding()
        reset.newPasswordInput.setText("Newpass@123")
        reset.confirmNewPasswordInput.setText("Newpass@123")
        reset.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()

        waitFor { host.screen is LoginFragment }
        val login = (host.screen as LoginFragment).requireBinding()
        login.usernameLayout.setText("demo@draws.example")
        login.passwordLayout.setText("Newpass@123")
        login.loginButton.performClick()
        waitFor { stack.session.isLoggedIn }
    }

    @Test
    fun anEmptyEmailShowsTheFieldError() {
        val (host, _) = stack.open(R.id.nav_authentication)
        (host.screen as LoginFragment).requireBinding().forgotPasswordText.performClick()
        waitFor { host.screen is ForgotPasswordVerificationFragment }
        val email = (host.screen as ForgotPasswordVerificationFragment).requireBinding()
        email.submitButton.performClick()
        waitFor { email.username.error != null }
    }
}
