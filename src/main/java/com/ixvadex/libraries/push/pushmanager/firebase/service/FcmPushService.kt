/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the shared PushManager taken from
 * the application context. Each incoming RemoteMessage is copied into a PushMessage that keeps the
 * original message and its data map. A registered pushListener gets the message; otherwise the
 * manager shows the notification itself. New tokens go only to the listener.
 */
package com.ixvadex.libraries.push.pushmanager.firebase.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixvadex.libraries.push.pushmanager.PushManager
import com.ixvadex.libraries.push.pushmanager.PushMessage

/**
 * Base service for handling FCM notifications
 */

internal class FcmPushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val manager = PushManager.getInstance(applicationContext)

        val msg = PushMessage(
            title = message.notification?.title,
            body = message.notification?.body,
            smallIcon = message.notification?.imageUrl?.toString(),
            largeIcon = message.notification?.link?.toString(),
            priority = message.notification?.notificationPriority,
            visibility = message.notification?.visibility,
            data = message.data,
            original = message
        )

        // notifyMessage runs whenever the expression left of ?: is null, which includes the case
        // where no pushListener is set.
        manager.pushListener?.handleMessage(applicationContext, manager, msg) ?: run {
            manager.notifyMessage(msg)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val manager = PushManager.getInstance(applicationContext)

        // With no listener set, the new token is not handed on anywhere.
        manager.pushListener?.handleNewToken(
            context = applicationContext,
            pushManager = manager,
            token = token
        )
    }
}
