package com.ixvadex.lotojordan.features.launch

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.gson.JsonParser
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.home.MainActivity
import com.ixvadex.lotojordan.features.idle
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ApiServer
import java.net.URL
import java.time.Duration

/** The start: App and its component, RootActivity's check, the splash flow behind it, MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: ApiServer

        /** The app reads the setting when it starts, so the stand-in runs before the first App. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = ApiServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    @Test
    fun rootActivityOnThisMachineShowsTheRootedDeviceDialog() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your device is rooted. You cannot enter the app.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(activity.binding)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashEndsInMainActivityAfterTheAppSettings() {
        val host = startSplash()
        playUntil { shadowOf(host).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertTrue(host.isFinishing)
    }

    @Test
    fun splashOffersTheUpdateWhenTheStandInRequiresANewerVersion() {
        server.releaseAppVersion("2.2.0", true)
        val host = try {
            startSplash().also { playUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true } }
        } finally {
            server.releaseAppVersion("2.1.4", false)
        }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update available", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(shadowOf(host).peekNextStartedActivity())
    }

    @Test
    fun mainActivityOpensOnHomeWithTheNextDrawFromTheStandIn() {
        val next = JsonParser.parseString(URL(server.baseUrl() + "next-draw").readText()).asJsonObject

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.homeFragment, activity.findNavController(R.id.nav_host_main).currentDestination?.id)
        val binding = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
            .childFragmentManager.fragments.filterIsInstance<com.ixvadex.lotojordan.features.home.HomeFragment>().single().requireBinding()
        idle { binding.drawNumberText.text.isNotEmpty() }

        assertEquals("Draw #${next["draw_number"].asInt}", binding.drawNumberText.text.toString())
        assertEquals(next["next_loto_jackpot_formated"].asString, binding.nextEstimatedJackpotText.text.toString())
    }

    /** Lets the intro play: the clock moves on until [done]. */
    private fun playUntil(done: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Opens the splash behind the check, with a language picked before (so the intro plays). */
    private fun startSplash(): BehindCheckActivity {
        val app = RuntimeEnvironment.getApplication()
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_language", "en").commit()
        return Robolectric.buildActivity(BehindCheckActivity::class.java).setup().get()
    }
}
