package jobs.start

import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : JobTest() {
    @Test
    fun loginFromPlayNowShowsTheServersMessageThenReturnsLoggedIn() {
        val app = Main()
        val login = app.openLogin()

        login.usernameLayout.setText("demo@draws.example")
        login.passwordLayout.setText("Wrong@1234")
        val label = login.loginButton.text.toString()
        login.loginButton.performClick()
        waitFor { failure(ViewModelProvider(app.screen)[LoginViewModel::class.java].loginResult) == "The email, phone or password is wrong" }
        assertFalse(app.loggedIn)
        // the button is back from its loading state for another try
        assertEquals(true to label, login.loginButton.isEnabled to login.loginButton.text.toString())

        login.passwordLayout.setText("Demo@1234")
        login.loginButton.performClick()
        waitFor { app.nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(app.loggedIn)
        assertEquals(true, app.nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("key_authentication__result"))
    }

    @Test
    fun anUnverifiedAccountGoesToTheCodeScreenWhoseCodeLogsIn() {
        registerUnverified("rami@mail.test", "790001234")
        val app = Main()
        val login = app.openLogin()
        login.usernameLayout.setText("rami@mail.test")
        login.passwordLayout.setText("Secret@123")
        login.loginButton.performClick()
        waitFor { app.screen is RegisterVerifyFragment }
        val verify = (app.screen as RegisterVerifyFragment).requireBinding()

        verify.otpInput.setText(server.lastCode("rami@mail.test"))
        verify.verifyButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { app.loggedIn }
    }

    @Test
    fun anEmptyCodeShowsTheFieldError() {
        registerUnverified("rana@mail.test", "790001235")
        val app = Main()
        val login = app.openLogin()
        login.usernameLayout.setText("rana@mail.test")
        login.passwordLayout.setText("Secret@123")
        login.loginButton.performClick()
        waitFor { app.screen is RegisterVerifyFragment }
        val verify = (app.screen as RegisterVerifyFragment).requireBinding()
        verify.verifyButton.performClick()
        waitFor { verify.otpInput.error == mandatory }
    }

    @Test
    fun anEmptyFormShowsTheFieldErrors() {
        val app = Main()
        val login = app.openLogin()
        login.loginButton.performClick()
        // Both rules fail on an empty username; the last one's message shows.
        waitFor { login.usernameLayout.error == app.activity.getString(R.string.invalid_email) && login.passwordLayout.error == mandatory }
    }
}
