package com.ixvadex.lotojordan.features.more

import account.LogoutUseCase
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.ixvadex.lotojordan.features.settings.SettingsFragment
import app.settings.hilt.LogoutViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import app.di.AppModule as Providers
import app.binding.ItemFaqBinding
import app.data.MainDataRepository
import app.faq.FaqViewModel
import app.faq.domain.GetFaqItemsUseCase
import com.ixvadex.lotojordan.R
import app.cart.CartViewModel
import app.cart.domain.GetCartItemsUseCase
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.aboutus.AboutUsFragment
import com.ixvadex.lotojordan.features.faq.FaqFragment
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class MoreScreensTest {
    private val stack = ScreenHost.Stack()
    private val api = stack.api

    @After
    fun stop() = stack.stop()

    @Test
    fun settingsLogsOutAtTheApiAndRestartsTheApp() {
        stack.logIn()
        val app = stack.app
        stack.viewModels = mapOf(LogoutViewModel::class.java to {
            LogoutViewModel(LogoutUseCase(api, stack.session, Providers.provideAnalyticsHandler(app),
                Providers.provideCrashlyticsHandler(app), GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN)))
        })
        val (host, _) = stack.open(R.id.settingsFragment)
        val binding = (host.screen as SettingsFragment).requireBinding()
        assertEquals(host.getString(R.string.logout), binding.loginLogoutTitleText.text.toString())
        val token = stack.session.accessToken

        binding.loginLogoutLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        idle { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(RootActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertFalse(stack.session.isLoggedIn)
        stack.session.accessToken = token
        assertEquals(401, runBlocking { runCatching { api.getUserProfile() }.exceptionOrNull() as HttpException }.code())
    }

    @Test
    fun moreOpensTheFaqWithTheQuestionsOfTheApi() {
        stack.viewModels = mapOf(FaqViewModel::class.java to { FaqViewModel(GetFaqItemsUseCase(api, MainDataRepository(api))) })
        val (host, nav) = stack.open(R.id.moreFragment)
        (host.screen as MoreFragment).requireBinding().faqsLayout.performClick()
        idle()
        assertEquals(R.id.faqFragment, nav.currentDestination?.id)

        val list = (host.screen as FaqFragment).requireBinding().recyclerView
        idle { list.childCount > 0 }
        val first = ItemFaqBinding.bind(list.getChildAt(0))
        assertEquals("When is the draw?", first.questionText.text.toString())
    }

    @Test
    fun aboutUsShowsTheApisTextWithoutItsMarkup() {
        stack.viewModels = mapOf(CartViewModel::class.java to { CartViewModel(GetCartItemsUseCase(api, MainDataRepository(api))) })
        val (host, _) = stack.open(R.id.aboutUsFragment)
        val binding = (host.screen as AboutUsFragment).requireBinding()
        idle { binding.aboutText.text.isNotEmpty() }
        assertEquals("A national numbers game with a weekly draw.", binding.aboutText.text.toString())
    }
}
