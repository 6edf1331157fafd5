/*
 * Manages push notifications through Firebase Cloud Messaging and records whether the user has
 * opted in under a boolean key in private shared preferences. init stores an optional topic and
 * may start an opt-in on the inherited coroutine scope. optIn and optOut then either subscribe or
 * unsubscribe that topic, or fetch or delete the token, and write the flag. Call init before optIn
 * or optOut, or the topic path is not used.
 */
package com.ixvadex.libraries.push.pushmanager.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvadex.libraries.push.pushmanager.PushManager
import com.ixvadex.libraries.push.pushmanager.permission.PermissionRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

class FirebasePushManager(context: Context) : PushManager(context) {

    /**
     * Auto-init is switched on as soon as the manager is constructed.
     */
    val messaging: FirebaseMessaging = FirebaseMessaging.getInstance().apply { isAutoInitEnabled = true }

    override val isPushEnabled: Boolean
        get() = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * The flag defaults to false when it was never written, so a fresh install reports disabled
     * even with permission granted.
     */
    override val isNotificationEnabled: Boolean get() = isPushEnabled && prefs.getBoolean(PREFS_KEY_FIREBASE_CLIENT_SUBSCRIBED, false)

    private val prefs by lazy { context.getSharedPreferences("ixvadex_pushmanager_prefs", Context.MODE_PRIVATE) }

    /**
     * Returns false only when app notifications are off, or when the given channel exists with
     * importance NONE; a missing channel or any thrown exception counts as enabled.
     */
    private fun isNotificationChannelEnabled(context: Context, channelId: String? = null): Boolean = runCatching {
        val cm = NotificationManagerCompat.from(context)
        if (cm.areNotificationsEnabled().not()) return false

        return if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = cm.getNotificationChannel(channelId)
            channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            true
        }
    }.getOrDefault(true)

    override fun subscribeToTopic(topic: String) {
        messaging.subscribeToTopic(topic)
    }
    override fun unsubscribeFromTopic(topic: String) {
        messaging.unsubscribeFromTopic(topic)
    }

    /**
     * Yields null when no token arrives within timeoutMs.
     */
    override suspend fun getUserId(timeoutMs: Long): String? = withTimeoutOrNull(timeoutMs) {
        messaging.token.await()
    }

    private var topic: String? = null

    override fun init(topic: String?, optInIfNotRegistered: Boolean) {
        this.topic = topic
        // Auto opt-in happens only while the key is absent; once optIn or optOut has written it,
        // later init calls never opt in again.
        if (prefs.contains(PREFS_KEY_FIREBASE_CLIENT_SUBSCRIBED).not() && optInIfNotRegistered && isPushEnabled) launchOptIn()
    }

    override suspend fun optIn() {
        // subscribeToTopic returns Unit, which is non-null, so the token fetch runs only when no
        // topic is set.
        topic?.let { subscribeToTopic(it) } ?: getUserId()
        prefs.edit { putBoolean(PREFS_KEY_FIREBASE_CLIENT_SUBSCRIBED, true) }
    }

    override suspend fun optOut() {
        // As in optIn, the token is deleted only when no topic is set.
        topic?.let { unsubscribeFromTopic(it) } ?: deleteToken()
        prefs.edit { putBoolean(PREFS_KEY_FIREBASE_CLIENT_SUBSCRIBED, false) }
    }

    suspend fun deleteToken() {
        messaging.deleteToken().await()
    }

    fun launchOptIn(): Job = scope.launch {
        optIn()
    }

    override suspend fun requestPermission(enabled: Boolean): Boolean = withContext(Dispatchers.Main) {
        // Suspends once to let other coroutines on the main dispatcher run before the check.
        yield()
        if (isNotificationChannelEnabled(context)) return@withContext true
        // Below API 33 there is no runtime permission to ask for, so enabled false returns false
        // without prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (enabled) {
                PermissionRequester(context).requestPermission()
            } else {
                false
            }
        } else {
            PermissionRequester(context).requestPermission(enabled)
        }
    }

    companion object {
        private const val PREFS_KEY_FIREBASE_CLIENT_SUBSCRIBED = "is_subscribed"

        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PushManager? {
            // Play services that are present but updating or outdated still get a manager; any
            // other result gives null.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
                ConnectionResult.SUCCESS,
                ConnectionResult.SERVICE_UPDATING,
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> FirebasePushManager(context)
                else -> null
            }
        }
    }
}
