package com.ixvadex.lotojordan.features.authentication

import app.auth.LoginViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import app.di.AppModule as Providers

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class LoginScreenTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    @Test
    fun anEmptyFormShowsTheFieldErrors() {
        val analytics = Providers.provideAnalyticsHandler(stack.app)
        val crashlytics = Providers.provideCrashlyticsHandler(stack.app)
        stack.viewModels = mapOf(LoginViewModel::class.java to {
            LoginViewModel(LoginUseCase(stack.api, stack.session, analytics, crashlytics),
                FacebookLoginUseCase(stack.api, stack.session, analytics, crashlytics),
                GoogleLoginUseCase(stack.api, stack.session, analytics, crashlytics))
        })
        val login = stack.open(R.id.nav_authentication).first.screen as LoginFragment

        login.requireBinding().loginButton.performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the fields check 300 ms after their text

        // Both rules fail on an empty username; the last one's message shows.
        assertEquals(stack.app.getString(R.string.invalid_email), login.requireBinding().usernameLayout.error)
        assertEquals(stack.app.getString(R.string.mandatory_field), login.requireBinding().passwordLayout.error)
    }
}
