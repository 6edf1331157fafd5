/*
 * Turns an opened OneSignal notification into NotificationData and starts RootActivity at the push
 * destination. The launch goes through a deep-link task stack, so the push screen opens with the
 * graph's back stack behind it.
 */
package notification

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.features.launch.PushFragmentArgs
import com.ixvadex.lotojordan.features.launch.RootActivity
import com.ixvadex.lotojordan.notification.NotificationData
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * A tapped push notification opens the push screen (nav_root's pushFragment) through the launcher,
 * with the notification's title, text, picture (size from its data, when sent) and link.
 */
class NotificationHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val notification = result.notification
        // additionalData may be null, and then both image sizes become null.
        val extra = notification.additionalData
        val data = NotificationData(
            notification.title,
            notification.body,
            notification.bigPicture,
            extra?.optDouble("image_width")?.takeUnless { it.isNaN() },
            extra?.optDouble("image_height")?.takeUnless { it.isNaN() },
            notification.launchURL
        )
        // createTaskStackBuilder builds the activity stack for the destination in nav_root, and
        // startActivities launches it from the given context.
        NavDeepLinkBuilder(context)
            .setComponentName(RootActivity::class.java)
            .setGraph(R.navigation.nav_root)
            .setDestination(R.id.pushFragment)
            .setArguments(PushFragmentArgs(data).toBundle())
            .createTaskStackBuilder()
            .startActivities()
    }
}
