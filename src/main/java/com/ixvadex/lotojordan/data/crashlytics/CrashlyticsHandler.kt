/*
 * Picks a crash reporter once, when it is created. If a Firebase app is already set up for the
 * context, calls go straight to the Crashlytics instance. Otherwise one shared no-op object drops
 * every log, exception and user id, so callers never need to check whether Firebase is configured.
 */
package com.ixvadex.lotojordan.data.crashlytics

import android.content.Context
import app.logging.Logger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crash reporting: Firebase Crashlytics where Firebase is set up, otherwise calls are dropped. */
interface CrashlyticsHandler : Logger {
    fun setUserId(id: String)

    companion object {
        // The check runs only at call time, so a handler created before Firebase is initialised
        // stays the no-op one for good.
        fun create(context: Context): CrashlyticsHandler =
            if (FirebaseApp.getApps(context).isNotEmpty()) FirebaseCrashlyticsHandler(FirebaseCrashlytics.getInstance())
            else EmptyCrashlyticsHandler
    }
}

private class FirebaseCrashlyticsHandler(private val crashlytics: FirebaseCrashlytics) : CrashlyticsHandler {
    override fun log(message: String) = crashlytics.log(message)
    override fun recordException(throwable: Throwable) = crashlytics.recordException(throwable)
    override fun setUserId(id: String) = crashlytics.setUserId(id)
}

private object EmptyCrashlyticsHandler : CrashlyticsHandler {
    override fun log(message: String) {}
    override fun recordException(throwable: Throwable) {}
    override fun setUserId(id: String) {}
}
