package com.ixvadex.lotojordan.features.authentication

import app.auth.LoginViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.data.AppPreferences
import app.security.AppScopeProvider
import injection.AccountApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import app.di.AppModule as Providers

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class LoginScreenTest {

    @Test
    fun anEmptyFormShowsTheFieldErrors() {
        val app = RuntimeEnvironment.getApplication()
        val session = AppPreferences(Providers.provideRxPreferences(Providers.provideSharedPreferences(app)), Providers.provideGson(), AppScopeProvider.provide())
        val analytics = Providers.provideAnalyticsHandler(app)
        val crashlytics = Providers.provideCrashlyticsHandler(app)
        // Nothing is sent for an empty form: an API that fails every call.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountApi::class.java)) { _, m, _ -> error(m.name) } as AccountApi
        ScreenHost.session = session
        ScreenHost.analytics = analytics
        ScreenHost.viewModels = mapOf(LoginViewModel::class.java to {
            LoginViewModel(LoginUseCase(api, session, analytics, crashlytics),
                FacebookLoginUseCase(api, session, analytics, crashlytics), GoogleLoginUseCase(api, session, analytics, crashlytics))
        })

        val login = ScreenHost.openLogin().childFragmentManager.primaryNavigationFragment as LoginFragment
        login.requireBinding().loginButton.performClick()
        ScreenHost.idle(1000)

        assertEquals(app.getString(com.ixvadex.lotojordan.R.string.invalid_email), login.requireBinding().usernameLayout.error)
        assertEquals(app.getString(com.ixvadex.lotojordan.R.string.mandatory_field), login.requireBinding().passwordLayout.error)
    }
}
