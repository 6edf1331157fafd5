/*
 * Implements PushManager on Huawei Mobile Services, with topic subscription, token fetch and
 * delete, and notification permission checks. The companion factory builds it only for some
 * availability results. init stores the user id and may start optIn once on the manager's scope.
 * optIn and optOut subscribe or unsubscribe that id as a topic, or fetch or delete the token when
 * no id is set. They then record the choice under is_subscribed in private SharedPreferences,
 * which isNotificationEnabled reads.
 */
package com.ixvadex.libraries.push.pushmanager.huawei

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.push.HmsMessaging
import com.ixvadex.libraries.push.pushmanager.PushManager
import com.ixvadex.libraries.push.pushmanager.permission.PermissionRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * Implementation of [PushManager] for Huawei Mobile Services
 *
 *  If the device does not support Huawei Mobile Services (see [HuaweiApiAvailability]),
 *  [newInstanceIfAvailable] returns null and the [PushManager] instance can be created using
 *  other providers.
 */
internal class HuaweiPushManager(context: Context) : PushManager(context) {

    companion object {

        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PushManager? {
            // Results 0, 2 and 9004 count as available; 1, 3, 9 and any other value return null,
            // so another provider can be tried.
            val isAvailable = when (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)) {
                0 -> true
                1 -> false
                2 -> true
                3 -> false
                9 -> false
                9004 -> true
                else -> false
            }
            return if (isAvailable) {
                HuaweiPushManager(context)
            } else {
                null
            }
        }
    }

    /**
     * Auto-init is switched on as soon as the manager is constructed.
     */
    private val hmsMessaging = run {
        val messaging = HmsMessaging.getInstance(context)
        messaging.isAutoInitEnabled = true
        messaging
    }

    /**
     * This is read on each use, so a missing huaweiAppId fails only when a token is fetched or
     * deleted, not at construction.
     */
    private val appId: String
        get() = PushManager.huaweiAppId ?: throw IllegalArgumentException("HuaweiPushManager requires PushManager.huaweiAppId to be assigned.")

    /**
     * Lazy, so the preferences file is opened only on its first read or write.
     */
    private val prefsLazy = lazy { context.getSharedPreferences("ixvadex_pushmanager_prefs", Context.MODE_PRIVATE) }
    private val prefs: SharedPreferences get() = prefsLazy.value

    /**
     * This is true when notifications are enabled and either no channel is given, the API level is
     * below 26, the channel is missing, or its importance is not NONE. Any exception also gives
     * true.
     */
    private fun canShowNotifications(context: Context, channelId: String? = null): Boolean = try {
        val manager = NotificationManagerCompat.from(context)
        when {
            !manager.areNotificationsEnabled() -> false
            channelId == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> true
            else -> manager.getNotificationChannel(channelId)?.let {
                it.importance != NotificationManager.IMPORTANCE_NONE
            } ?: true
        }
    } catch (ex: Throwable) {
        true
    }

    override fun subscribeToTopic(topic: String) {
        hmsMessaging.subscribe(topic)
    }

    override fun unsubscribeFromTopic(topic: String) {
        hmsMessaging.unsubscribe(topic)
    }

    suspend fun deleteToken() {
        HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
    }

    override val isPushEnabled: Boolean get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED && NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * This stays false until optIn has written the flag, because the default is false; optOut sets
     * it back to false.
     */
    override val isNotificationEnabled: Boolean get() = isPushEnabled && prefs.getBoolean("is_subscribed", false)

    /**
     * The body runs on the main thread after one yield. It returns true without prompting when
     * notifications can already show. Below API 33 it prompts only when enabled is true and
     * otherwise returns false.
     */
    override suspend fun requestPermission(enabled: Boolean): Boolean = withContext(Dispatchers.Main) {
        yield()
        if (canShowNotifications(context)) {
            return@withContext true
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (enabled) {
                return@withContext PermissionRequester(context).requestPermission()
            }
            return@withContext false
        }
        return@withContext PermissionRequester(context).requestPermission(enabled)
    }

    /**
     * Set by init; while it is null, optIn and optOut fall back to token calls instead of topic
     * calls.
     */
    private var userId: String? = null

    /**
     * withTimeout throws TimeoutCancellationException if the token call takes longer than
     * timeoutMillis.
     */
    override suspend fun getUserId(timeoutMillis: Long): String =
        withTimeout(timeoutMillis) {
            // the HMS push token serves as the user id
            HmsInstanceId.getInstance(context).getToken(appId, "HCM")
        }

    override fun init(userId: String?, autoOptIn: Boolean) {
        this.userId = userId
        if (autoOptIn) {
            // Opt-in is launched only once: a stored is_subscribed flag, true or false, skips it on
            // later starts.
            if (isPushEnabled && !prefs.contains("is_subscribed")) {
                launchOptIn()
            }
        }
    }

    fun launchOptIn() = scope.launch {
        optIn()
    }

    /**
     * The flag is stored as true even when userId is null and only a token is fetched, with no
     * topic subscribed.
     */
    override suspend fun optIn() {
        userId?.let {
            subscribeToTopic(it)
        } ?: run {
            getUserId()
        }

        prefs.edit {
            putBoolean("is_subscribed", true)
        }
    }

    /**
     * The flag is stored as false whether the topic was unsubscribed or the token deleted.
     */
    override suspend fun optOut() {
        userId?.let {
            unsubscribeFromTopic(it)
        } ?: run {
            deleteToken()
        }

        prefs.edit {
            putBoolean("is_subscribed", false)
        }
    }
}
