package jobs.more

import android.widget.TextView
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.ScreenApp
import com.ixvadex.lotojordan.features.ScreenHost
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import notification.NotificationHandler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenApp::class)
class PushJobTest {
    private val stack = ScreenHost.Stack()

    @After
    fun stop() = stack.stop()

    /** An opened notification restarts the app at its push screen; the screen (on nav_root, behind the root check) shows it and closes. */
    @Test
    fun anOpenedNotificationShowsItsTitleMessageAndLink() {
        val notification = object : OSNotification() {
            override fun getTitle() = "Draw tonight"
            override fun getBody() = "The jackpot is <b>100000</b>"
            override fun getLaunchURL() = "draws.example/results"
            override fun getBigPicture(): String? = null
            override fun getAdditionalData(): JSONObject? = null
        }
        NotificationHandler(stack.app).notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        val intent = shadowOf(stack.app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, intent.component?.className)

        val args = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")
        val (host, _) = openJob(R.id.pushFragment, R.navigation.nav_root, args)
        val view = host.screen.requireView()
        assertEquals("Draw tonight", view.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("https://draws.example/results\n\nThe jackpot is 100000", view.findViewById<TextView>(R.id.message).text.toString())
        view.findViewById<TextView>(R.id.closeButton).performClick()
        assertTrue(host.isFinishing)
    }
}
