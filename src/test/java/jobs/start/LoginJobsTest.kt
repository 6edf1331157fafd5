package jobs.start

import app.ui.input.setText
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.authentication.LoginFragment
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment
import com.ixvadex.lotojordan.features.draw.PlayNowFragment
import com.ixvadex.lotojordan.features.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class LoginJobsTest {
    private val stack = ScreenHost.Stack().withStartScreens()

    @After
    fun stop() = stack.stop()

    @Test
    fun loginFromPlayNowShowsTheServersMessageThenReturnsLoggedIn() {
        val (host, nav) = stack.open(R.id.homeFragment)
        (host.screen as HomeFragment).requireBinding().playNowButton.performClick()
        waitFor { host.screen is PlayNowFragment }
        (host.screen as PlayNowFragment).requireBinding().replayFavoriteButton.performClick()
        waitFor { host.screen is LoginFragment }
        val login = (host.screen as LoginFragment).requireBinding()

        login.usernameLayout.setText("demo@draws.example")
        login.passwordLayout.setText("Wrong@1234")
        login.loginButton.performClick()
        waitFor { "The email, phone or password is wrong" in host.snackbar().also { println("SN $it") } }
        assertFalse(stack.session.isLoggedIn)

        login.passwordLayout.setText("Demo@1234")
        login.loginButton.performClick()
        waitFor { nav.currentDestination?.id == R.id.playNowFragment }
        assertTrue(stack.session.isLoggedIn)
        assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("key_authentication__result"))
    }

    @Test
    fun anUnverifiedAccountGoesToTheCodeScreenWhereAWrongCodeShowsTheError() {
        runBlocking {
            stack.api.registerUser("Rami Haddad", "rami@mail.test", "962", "790001234", "9912345678", "01/31/1990",
                1, "Amman", "Secret@123", "Secret@123", "Main St", 1)
        }
        val (host, nav) = stack.open(R.id.nav_authentication)
        val login = (host.screen as LoginFragment).requireBinding()
        login.usernameLayout.setText("rami@mail.test")
        login.passwordLayout.setText("Secret@123")
        login.loginButton.performClick()
        waitFor { host.screen is RegisterVerifyFragment }
        val verify = (host.screen as RegisterVerifyFragment).requireBinding()

        verify.otpInput.setText("x")
        verify.verifyButton.performClick()
        waitFor { "The PIN is wrong" in host.snackbar() }

        verify.otpInput.setText(stack.server.lastCode("rami@mail.test"))
        verify.verifyButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { stack.session.isLoggedIn }
    }

    @Test
    fun anEmptyCodeShowsTheFieldError() {
        runBlocking {
            stack.api.registerUser("Rami Haddad", "rami@mail.test", "962", "790001234", "9912345678", "01/31/1990",
                1, "Amman", "Secret@123", "Secret@123", "Main St", 1)
        }
        val (host, _) = stack.open(R.id.nav_authentication)
        val login = (host.screen as LoginFragment).requireBinding()
        login.usernameLayout.setText("rami@mail.test")
        login.passwordLayout.setText("Secret@123")
        login.loginButton.performClick()
        waitFor { host.screen is RegisterVerifyFragment }
        val verify = (host.screen as RegisterVerifyFragment).requireBinding()
        verify.verifyButton.performClick()
        waitFor { verify.otpInput.error == mandatory }
    }
}
