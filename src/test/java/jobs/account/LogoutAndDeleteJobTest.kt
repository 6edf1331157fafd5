package jobs.account

import android.content.Intent
import android.view.View
import android.view.Window
import app.authentication.GoogleLoginUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.account.MyAccountFragment
import com.ixvadex.lotojordan.features.account.MyProfileFragment
import com.ixvadex.lotojordan.features.idle
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import app.di.AppModule as Providers

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class LogoutAndDeleteJobTest {
    private val jobs = AccountJobs()

    @After
    fun stop() = jobs.stop()

    /** What the stand-in answers to [token]'s profile request. */
    private fun profileStatus(token: String) = OkHttpClient().newCall(Request.Builder().url(jobs.stack.server.baseUrl() + "user/profile")
        .header("Authorization", "Bearer $token").build()).execute().use { it.code }

    @Test
    fun logoutEndsBothSessionsAndRestartsTheApp() {
        val (host, _) = jobs.openAccount()
        val token = jobs.stack.session.token
        host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.logoutAction))
        var restart: Intent? = null
        idle { restart = shadowOf(host).nextStartedActivity; restart != null }
        assertEquals(RootActivity::class.java.name, restart!!.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", jobs.stack.session.token)
        assertEquals(401, profileStatus(token))
    }

    @Test
    fun deletingWithThePasswordRemovesTheUser() {
        val (host, nav) = jobs.openFromAccount(R.id.myProfileFragment) { it.myProfileButton }
        val profile = (host.screen as MyProfileFragment).requireBinding()
        idle { profile.fullNameInput.editText!!.text.isNotEmpty() }
        profile.deleteMyAccountButton.performClick()
        dialogWith(jobs.app.getString(R.string.delete_my_account__confirmation)).close()
        idle { nav.currentDestination?.id == R.id.deleteMyAccountConfirmationFragment && host.screen.view != null }

        val confirm = (host.screen as DeleteMyAccountConfirmationFragment).requireBinding()
        confirm.passInput.type("Demo@1234")
        settle()
        confirm.submitButton.performClick()
        dialogWith(jobs.app.getString(R.string.delete_my_account__success)).close()
        idle { jobs.stack.session.token.isEmpty() }
        assertEquals(410, OkHttpClient().newCall(Request.Builder().url(jobs.stack.server.baseUrl() + "user/login")
            .post(okhttp3.FormBody.Builder().add("email_or_phone", "demo@draws.example").add("password", "Demo@1234").build())
            .build()).execute().use { it.code })
    }

    @Test
    fun aSocialUserHasNoPasswordToChangeAndDeletesWithoutOne() {
        runBlocking {
            GoogleLoginUseCase(jobs.api, jobs.stack.session, Providers.provideAnalyticsHandler(jobs.app),
                Providers.provideCrashlyticsHandler(jobs.app)).execute(GoogleLoginUseCase.UserLoginInfo("google-user-1"))
        }
        val token = jobs.stack.session.token
        val (host, nav) = jobs.open(R.id.myAccountFragment)
        (host.screen as MyAccountFragment).requireBinding().myProfileButton.performClick()
        idle { nav.currentDestination?.id == R.id.myProfileFragment && host.screen.view != null }
        val binding = (host.screen as MyProfileFragment).requireBinding()
        idle { binding.changePasswordButton.visibility == View.GONE }

        binding.deleteMyAccountButton.performClick()
        dialogWith(jobs.app.getString(R.string.delete_my_account__confirmation)).close()
        dialogWith(jobs.app.getString(R.string.delete_my_account__success)).close()
        idle { jobs.stack.session.token.isEmpty() }
        assertEquals(401, profileStatus(token))
    }
}
