/*
 * Queries the install referrer service and passes the referrer to a callback only when it starts
 * with "fb" or "facebook". fetchReferrer first checks a flag in the Facebook SDK's app event
 * preferences. If the flag is unset, it connects an InstallReferrerClient. The client's listener
 * then reads the referrer, calls the callback, stores the flag and ends the connection. Results
 * arrive asynchronously on the listener rather than on the caller's stack.
 */
package app.facebook

import android.content.Context
import android.os.RemoteException
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk

object ReferrerHelper {

    interface ReferrerCallback {
        fun onReferrer(referrer: String)
    }

    /**
     * Uses the same preferences file and key as saveReferrerUpdated. The two must stay identical,
     * or the request repeats on every launch.
     */
    private val isReferrerUpdated: Boolean
        get() = FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.appEventPreferences",
                Context.MODE_PRIVATE
        ).getBoolean("is_referrer_updated", false)

    private fun requestReferrer(callback: ReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
        val referrerListener = InstallReferrerListener(referrerClient, callback)
        try {
            // A failure to start the connection is swallowed, so the callback is simply never
            // called.
            referrerClient.startConnection(referrerListener)
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun fetchReferrer(callback: ReferrerCallback) {
        if (!isReferrerUpdated)
            requestReferrer(callback)
    }

    private class InstallReferrerListener(
            private val client: InstallReferrerClient,
            private val callback: ReferrerCallback
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (CrashShieldHandler.isObjectCrashing(this))
                return
            try {
                when (responseCode) {
                    // Unsupported devices set the flag so the service is not asked again. Any
                    // other non-OK code leaves the flag unset, so the next fetchReferrer call
                    // retries.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> saveReferrerUpdated()
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        var response: ReferrerDetails
                        try {
                            response = client.installReferrer
                        } catch (_: RemoteException) {
                            return
                        }
                        val referrerUrl = response.installReferrer
                        if (referrerUrl != null) {
                            if (referrerUrl.startsWith("fb") || referrerUrl.startsWith("facebook"))
                                callback.onReferrer(referrerUrl)
                        }
                        // The flag is stored whether or not the referrer matched, so a
                        // non-Facebook referrer is not requested again either.
                        saveReferrerUpdated()
                    }
                    else -> {
                    }
                }
                try {
                    client.endConnection()
                } catch (_: Exception) {
                }
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, this)
            }
        }

        override fun onInstallReferrerServiceDisconnected() = Unit
    }

    private fun saveReferrerUpdated() {
        FacebookSdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.appEventPreferences",
                Context.MODE_PRIVATE
        ).edit()
                .putBoolean("is_referrer_updated", true)
                .apply()
    }
}
