package com.ixvadex.lotojordan.features.launch

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixvadex.lotojordan.R
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.features.home.MainActivity
import jobs.start.idle
import jobs.start.tap
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.URI
import java.time.Duration
import java.util.Locale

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
            // Every activity built in this class reads this URL, so it must be set before the
            // first one.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    /**
     * A getter rather than a stored value, because Robolectric builds a fresh Application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun rootActivityOnThisMachineShowsTheRootedDeviceDialog() {
        // On this machine the check reports a rooted device, so the activity shows its dialog and
        // never sets its binding.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Your device is rooted. You cannot enter the app.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(activity.binding)
        // The positive button is the dialog's only way on, and it finishes the activity.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstStartAsksForTheLanguageWhichTheAppAndTheApiThenSpeak() {
        val first = Robolectric.buildActivity(BehindCheckActivity::class.java).setup().get()
        // With no language stored yet, the first start shows a list of languages; Arabic sits at
        // position 1.
        val languages = dialog()!!.listView
        assertEquals("العربية", languages.adapter.getItem(1))
        languages.performItemClick(languages, 1, 1)
        idle()
        assertEquals("ar", splash(first).session.language)
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
        // Picking a language restarts the app from RootActivity rather than recreating this
        // activity.
        val restart = shadowOf(first).nextStartedActivity
        assertEquals(RootActivity::class.java.name, restart.component?.className)
        // Masking with CLEAR_TASK checks that this flag is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Restarted (behind the check) the intro plays; the stand-in's settings, asked for in
        // Arabic, offer a newer version.
        server.releaseAppVersion("2.2.0", true)
        val host = try {
            Robolectric.buildActivity(BehindCheckActivity::class.java).setup().get().also { playUntil { dialog()?.isShowing == true } }
        } finally {
            // Reset in finally, so the remaining tests get the earlier release even if building
            // the activity throws.
            server.releaseAppVersion("2.1.4", false)
        }
        assertEquals("تحديث متوفر", dialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // No activity has started yet, so the update dialog holds the splash flow.
        assertNull(shadowOf(host).peekNextStartedActivity())
    }

    @Test
    fun onApi33TheSplashAsksForNotificationsThenPlaysTheIntroAndGoesToMainActivity() {
        try {
            // The switch is off, so the splash asks for notifications; finally turns it back on
            // for the other tests.
            notificationsEnabled(false)
            val host = startSplash()
            playUntil { dialog()?.isShowing == true }
            assertEquals(app.getString(R.string.notifications_permission),
                dialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())

            // The negative button is stored in the session as a refusal; the flow then goes on to
            // the intro.
            tap(dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE))
            idle()
            assertTrue(splash(host).session.hasRefusedNotificationsPermission)
            playUntil { shadowOf(host).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
            assertTrue(host.isFinishing)
        } finally {
            notificationsEnabled(true)
        }
    }

    @Test
    fun backOnTheNotificationsQuestionGoesOnToTheIntroWithoutStoringARefusal() {
        try {
            notificationsEnabled(false)
            val host = startSplash()
            playUntil { dialog()?.isShowing == true }
            // Back dismisses the question without storing anything, which the assertion below
            // checks.
            dialog()!!.onBackPressed()
            playUntil { shadowOf(host).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
            assertFalse(splash(host).session.hasRefusedNotificationsPermission)
        } finally {
            notificationsEnabled(true)
        }
    }

    @Test
    fun withoutTheApiTheUpdateCheckOffersRetryAndThenGoesOn() {
        server.stop()
        val host = startSplash()
        playUntil { dialog()?.isShowing == true }
        val retry = dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.retry), retry.text.toString())

        // Restarted on the old port, so the URL in the system property still reaches it when Retry
        // is tapped.
        server = ApiServer.start(URI(server.baseUrl()).port)
        tap(retry)
        playUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    /** Sets the device's notification switch; OneSignal reads it again as when the app comes to the foreground. */
    private fun notificationsEnabled(enabled: Boolean) {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)
        // A static method, hence invoke(null); it must be made accessible first.
        OneSignal::class.java.getDeclaredMethod("refreshNotificationPermissionState").apply { isAccessible = true }.invoke(null)
    }

    /**
     * Null until some dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun splash(host: BehindCheckActivity) =
        host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single() as SplashFragment

    /** Lets the intro play: the clock moves on until [done]. */
    private fun playUntil(done: () -> Boolean) = idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Opens the splash behind the check, with a language picked before (so the intro plays). */
    private fun startSplash(): BehindCheckActivity {
        // commit() writes synchronously, so the stored language is in place before the activity
        // reads it.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_language", "en").commit()
        return Robolectric.buildActivity(BehindCheckActivity::class.java).setup().get()
    }
}
