/*
 * Turns each incoming HMS push message into a PushEvent and passes it to the listener held by the
 * shared PushManager instance, or to the manager's own dispatch when no listener is set. Token
 * refreshes go only to the listener.
 */
package com.ixvadex.libraries.push.pushmanager.huawei.service

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.ixvadex.libraries.push.pushmanager.PushManager
import events.PushEvent

class HmsPushService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        val manager = PushManager.getInstance(applicationContext)

        // The message may be null. Then every notification field is null and data is an empty map,
        // but a PushEvent is still built and delivered.
        val notification = message?.notification
        val pushEvent = PushEvent(
            title = notification?.title,
            body = notification?.body,
            imageUrl = notification?.imageUrl?.toString(),
            link = notification?.link?.toString(),
            importance = notification?.importance,
            visibility = notification?.visibility,
            data = message?.dataOfMap ?: emptyMap(),
            originalEvent = message
        )
        // Without a listener the manager handles the event itself.
        manager.pushListener?.onMessageReceived(applicationContext, manager, pushEvent)
            ?: manager.dispatch(pushEvent)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        val manager = PushManager.getInstance(applicationContext)
        // With no listener set, the new token is passed nowhere.
        manager.pushListener?.onNewToken(applicationContext, manager, token)
    }

}
