/*
 * Posts Android notifications and creates notification channels, on top of abstract push
 * operations that a subclass implements, such as registration, topics and user id lookup.
 * showNotification is the only place that calls notify, and the other show methods reach it
 * directly or through each other. It picks an id, sets the icon from the companion's iconProvider,
 * lets the caller's build callback fill the builder, then posts. When no id provider is given, ids
 * come from a counter in a private SharedPreferences file that is read and written under a
 * per-instance lock. The listener, default tag, channel id and icon provider live in the
 * companion, so all instances share them.
 */
package com.ixvadex.libraries.push.pushmanager

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.content.edit
import companionbase.CompanionBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pushdata.PushData
import pushlistener.PushListener
import java.net.URL
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

abstract class PushManager(protected val context: Context) {

    /**
     * Opened lazily on first use; only showNotification reads or writes its id counter.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("ixvadex_pushmanager_prefs", Context.MODE_PRIVATE)
    }
    /**
     * Serialises the read, post and store of the id counter, so two calls on the same instance
     * cannot take the same id.
     */
    private val lock = ReentrantLock()
    /**
     * IO scope for subclasses; the SupervisorJob keeps one failing child coroutine from cancelling
     * the others.
     */
    protected val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Backed by a value shared between all instances.
    var pushListener: PushListener?
        get() = sharedPushListener
        set(value) {
            sharedPushListener = value
        }

    /**
     * Both this and isNotificationEnabled must be true for the IfEnabled show methods to post.
     */
    abstract val isPushEnabled: Boolean
    abstract val isNotificationEnabled: Boolean

    abstract suspend fun setNotificationsEnabled(enabled: Boolean): Boolean
    abstract suspend fun register()
    abstract suspend fun unregister()
    abstract suspend fun getUserId(timeout: Duration = 1.minutes): String?

    abstract fun subscribeToTopic(topic: String)
    abstract fun unsubscribeFromTopic(topic: String)

    abstract fun init(tag: String? = null, enabled: Boolean = true)

    fun showNotification(
        channelId: String = defaultChannelId,
        tag: String? = null,
        idProvider: (() -> Int)? = null,
        build: (NotificationCompat.Builder, Int) -> Unit
    ): Int {
        // With nothing stored, the first id is -1 + 1 = 0, and after 4 is stored the next is 5; an
        // id from a provider is used as is and leaves the counter alone.
        lock.withLock {
            // Without an id provider, ids follow the last stored one.
            val thisNotificationId =
                idProvider?.invoke() ?: (prefs.getInt("notification_id", -1) + 1)
            val notificationManager = NotificationManagerCompat.from(context)

            // The icon is set before build runs, so the callback can replace it.
            val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(iconProvider(context))
            }
            build(notificationBuilder, thisNotificationId)

            notificationManager.notify(
                tag, thisNotificationId, notificationBuilder.build()
            )
            // The counter is stored only after notify returns, so an exception in build or notify
            // does not advance it; edit(true) commits synchronously.
            if (idProvider == null) {
                prefs.edit(true) {
                    putInt("notification_id", thisNotificationId)
                }
            }
            return thisNotificationId
        }
    }

    fun showNotificationIfEnabled(
        channelId: String = defaultChannelId,
        tag: String? = null,
        idProvider: (() -> Int)? = null,
        build: (NotificationCompat.Builder, Int) -> Unit
    ) {
        // Posts nothing and returns no id unless both flags are true.
        if (isPushEnabled && isNotificationEnabled) {
            showNotification(channelId, tag, idProvider, build)
        }
    }

    fun createDefaultChannel() {
        // Creates the channel that the show methods use by default.
        createNotificationChannel(defaultChannelId, "Main") {
            setDescription("Main channel for the notifications")
            setShowBadge(true)
            setLightColor(Color.GREEN)
            setLightsEnabled(true)
        }
    }

    fun createNotificationChannel(id: String, name: String, importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT, onSetup: NotificationChannelCompat.Builder.() -> Unit = {}) {
        val notificationManager = NotificationManagerCompat.from(context)
        val channel = NotificationChannelCompat.Builder(id, importance).setName(name)
        // onSetup runs after the name is set and before build, so it can add a description, lights
        // and similar settings.
        onSetup(channel)
        notificationManager.createNotificationChannel(channel.build())
    }

    fun showDefaultNotification(data: PushData, channelId: String) {
        showNotification(channelId) { builder, _ ->
            with(builder) {
                setSmallIcon(iconProvider(context))
                setContentTitle(data.title)
                setContentText(data.body)
                setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
                // The priority throws if its text is not an integer.
                data.category?.let { setCategory(it) }
                data.priority?.let { setPriority(it.toInt()) }
                setAutoCancel(true)

                // The image is downloaded on the calling thread while the lock is held; if that
                // fails, the error is printed and the big-text style stays, and if it succeeds,
                // the picture style replaces it.
                try {
                    data.imageUrl?.let { imageUrl ->
                        Uri.parse(imageUrl)?.let { imageUri ->
                            with(URL(imageUri.toString()).openConnection()) {
                                val input = getInputStream()
                                val myBitmap: Bitmap = BitmapFactory.decodeStream(input)
                                setStyle(NotificationCompat.BigPictureStyle().bigPicture(myBitmap))

                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A tap opens the app's launch activity through an immutable pending intent with
                // request code 1; if there is no launch intent, the notification has no tap
                // action.
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    setContentIntent(
                        PendingIntentCompat.getActivity(
                            context, 1, it, 0, false
                        )
                    )
                }
            }
        }
    }

    fun showDefaultNotificationIfEnabled(data: PushData, channelId: String = defaultChannelId) {
        if (isPushEnabled && isNotificationEnabled) {
            showDefaultNotification(data, channelId)
        }
    }

    companion object : CompanionBase() {
        var defaultTag: String? = null
        private var sharedPushListener: PushListener? = null
        private var defaultChannelId: String = "notification_channel_default"
        /**
         * Read each time a notification is built; by default it returns the application icon.
         */
        var iconProvider: (Context) -> Int = { it.applicationInfo.icon }
    }
}
