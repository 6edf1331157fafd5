/*
 * Completes OneSignal's received-notification event with its own notification unchanged; a null
 * event is ignored.
 */
package com.ixvadex.lotojordan.notification

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {
        event?.complete(event.notification)
    }
}
