package com.ixvadex.lotojordan.features.launch

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.base.AppModule
import app.data.MainDataRepository
import app.launch.domain.ClearRepository
import app.launch.domain.GetAppSettingsUseCase
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.home.MainActivity
import com.ixvadex.lotojordan.features.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer
import java.net.URI
import java.time.Duration
import java.util.Locale

/** The splash on nav_root, in the screen tests' host (RootActivity's start is the DI layer's test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class SplashScreenTest {
    private val stack = ScreenHost.Stack()
    private var server = stack.server

    @After
    fun stop() = server.stop()

    private fun openSplash(): ScreenHost {
        stack.viewModels = mapOf(SplashViewModel::class.java to {
            SplashViewModel(ClearRepository(MainDataRepository(stack.api)), GetAppSettingsUseCase(stack.api), AppModule.repository)
        })
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val navHost = NavHostFragment.create(R.navigation.nav_root)
        host.supportFragmentManager.beginTransaction().replace(R.id.nav_host_main, navHost).commitNow()
        return host
    }

    /** Lets the intro play: the clock moves on until [done]. */
    private fun playUntil(done: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun theFirstStartAsksForTheLanguageThenStoresAndAppliesIt() {
        val host = openSplash()
        val languages = dialog()!!.listView
        assertEquals("العربية", languages.adapter.getItem(1))

        languages.performItemClick(languages, 1, 1)
        idle()
        assertEquals("ar", stack.session.language)
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", stack.app.resources.configuration.locales[0].language)
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(RootActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun withoutTheApiTheUpdateCheckOffersRetryAndThenGoesOn() {
        stack.session.language = "en"
        server.stop()
        val host = openSplash()
        playUntil { dialog()?.isShowing == true }
        val retry = dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(host.getString(R.string.retry), retry.text.toString())

        server = ApiServer.start(URI(stack.server.baseUrl()).port)
        retry.performClick()
        playUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
