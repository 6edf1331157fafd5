/*
 * Drives OneSignal pushes through the app under Robolectric, reaching the SDK's private statics by
 * reflection. An opened push goes through the handler the app registered with OneSignal, which
 * starts RootActivity. openPush then builds BehindCheckActivity from that same intent, whose
 * extras carry the push, and the tests read the push screen it shows. A received push is broadcast
 * to the SDK's FCM receiver and must come out through the app's extension as a posted
 * notification. Another test rebuilds App on the stored session and reads OneSignal's queue of
 * pending tasks for the external id it was handed.
 */
package jobs.more

import android.app.Application
import android.app.Notification
import android.content.Context
import com.ixvadex.lotojordan.app.App
import jobs.start.Main
import jobs.start.logInFromPlayNow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.work.impl.WorkManagerImpl
import com.ixvadex.lotojordan.notification.NotificationServiceExtension
import com.onesignal.FCMBroadcastReceiver
import androidx.navigation.findNavController
import com.ixvadex.lotojordan.R
import jobs.start.idle
import com.ixvadex.lotojordan.features.launch.BehindCheckActivity
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import jobs.start.JobTest
import jobs.start.tap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobTest : JobTest() {
    /**
     * Mutable so a test can change it before openPush; getBody reads it on each call, so setting
     * it to null yields a push with no body.
     */
    private var message: String? = "The jackpot is <b>100000</b>"
    /**
     * A hand-built OneSignal notification with no picture and no extra data; its title, link and
     * body are what the push screen is expected to show.
     */
    private val notification = object : OSNotification() {
        override fun getTitle() = "Draw tonight"
        override fun getBody(): String? = message
        override fun getLaunchURL() = "draws.example/results"
        override fun getBigPicture(): String? = null
        override fun getAdditionalData(): JSONObject? = null
    }

    /** Opens [notification] with the handler the app gave OneSignal: the launcher's screens, behind its check, show it. */
    private fun openPush(): BehindCheckActivity {
        // The static handler the app gave OneSignal; calling it directly stands for the user
        // tapping the notification.
        val handler = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }.get(null)
        (handler as OneSignal.OSNotificationOpenedHandler).notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        // The activity the handler started is taken from the shadow application, and it must
        // target RootActivity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RootActivity::class.java.name, intent.component?.className)
        // setClass keeps the intent's extras but sends it to BehindCheckActivity, which is set up
        // fully and then left to idle.
        val host = Robolectric.buildActivity(BehindCheckActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), BehindCheckActivity::class.java)).setup().get()
        idle()
        return host
    }

    @Test
    fun anOpenedNotificationShowsItsTitleMessageAndLinkAndCloses() {
        val host = openPush()
        assertEquals("Draw tonight", host.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("https://draws.example/results\n\nThe jackpot is 100000", host.findViewById<TextView>(R.id.message).text.toString())
        tap(host.findViewById<TextView>(R.id.closeButton))
        assertTrue(host.isFinishing)
    }

    @Test
    fun aNotificationWithALinkAndNoMessageShowsTheLinkAlone() {
        message = null
        val host = openPush()
        // With a null body, the text ends at the blank line after the link.
        assertEquals("https://draws.example/results\n\n", host.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun aReceivedNotificationGoesThroughTheAppsExtensionAndIsShown() {
        val context = RuntimeEnvironment.getApplication()
        // As on a device, WorkManager (which runs OneSignal's work) starts in this app's process, its default one: not
        // one an earlier test started (statics outlive a test here) and with the process name the platform gives.
        context.applicationInfo.processName = context.packageName
        // Clears each static field of WorkManagerImpl's own type, so WorkManager is built again
        // for this process.
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
        val extension = OneSignal::class.java.getDeclaredField("remoteNotificationReceivedHandler").apply { isAccessible = true }.get(null)
        // The app must have installed its own extension as OneSignal's received-notification
        // handler, or the push would not pass through it.
        assertTrue(extension is NotificationServiceExtension)
        // Google's messaging hands a OneSignal push to the SDK's receiver
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtras(bundleOf("custom" to "{\"i\":\"push-1\"}", "title" to "Draw tonight", "alert" to "The jackpot is 100000"))
        context.registerReceiver(FCMBroadcastReceiver(), IntentFilter(push.action))
        context.sendOrderedBroadcast(push, null)
        // shown well before the 25 s the SDK waits for an extension that never completes its event
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Passes once any notification posted to the shadow NotificationManager has the push's
        // title in its EXTRA_TITLE.
        idle(15_000) { shown.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Draw tonight" } }
    }

    /** The external user ids the app handed OneSignal, in order (queued until OneSignal's settings arrive from its server). */
    private fun oneSignalExternalIds(): List<String> {
        // Reads a private field by reflection; 'of' names the class that declares it, the
        // receiver's own class by default.
        fun Any.field(name: String, of: Class<*> = javaClass) = of.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val tasks = OneSignal::class.java.getDeclaredField("taskRemoteController").apply { isAccessible = true }.get(null)
        // The queue is declared on the superclass of the controller's class, so it is looked up
        // there.
        val queue = tasks.field("taskQueueWaitingForInit", tasks.javaClass.superclass) as Collection<*>
        // Each queued entry wraps its runnable in innerTask; only runnables that captured an
        // externalId carry the val$externalId field Java gives such an anonymous class, so every
        // other queued task is dropped.
        return queue.map { it!!.field("innerTask") }.filter { task -> task.javaClass.declaredFields.any { it.name == "val\$externalId" } }
            .map { it.field("val\$externalId") as String }
    }

    @Test
    fun atTheNextStartOneSignalKnowsTheLoggedInPlayer() {
        Main().logInFromPlayNow()
        // the app's process starts again, its session stored
        val restarted = App()
        // Application.attach is not public, so the fresh App gets the running app's base context
        // by reflection before onCreate, as a new process would.
        ReflectionHelpers.callInstanceMethod<Unit>(Application::class.java, restarted, "attach",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        restarted.onCreate()
        // last() is the id handed over by this restart, coming after any id queued earlier.
        assertEquals("demo@draws.example", oneSignalExternalIds().last())
    }

    @Test
    fun goToAppLeavesThePushForTheStart() {
        val host = openPush()
        val nav = host.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.pushFragment, nav.currentDestination?.id)
        tap(host.findViewById<TextView>(R.id.goToAppButton))
        idle()
        // Go to app leaves pushFragment for splashFragment, where the app's normal start begins.
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
    }
}
