/*
 * AnalyticsHandler backed by Firebase Analytics, created only when Google Play services report a
 * usable status. Screen views become a screen_view event with screen_name and screen_class
 * parameters, and user properties go straight to Firebase. Screen end is not tracked here.
 */
package com.ixvadex.lotojordan.data.analytics

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics

class GMSAnalyticsHandler constructor(context: Context) : AnalyticsHandler {

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler? {
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // SUCCESS, SERVICE_UPDATING and SERVICE_VERSION_UPDATE_REQUIRED give a handler.
            // Missing, disabled, invalid and any other status give null, so callers can choose a
            // different handler.
            return when (result) {
                ConnectionResult.SUCCESS,
                ConnectionResult.SERVICE_UPDATING,
                -> GMSAnalyticsHandler(context)

                ConnectionResult.SERVICE_MISSING -> null
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> GMSAnalyticsHandler(context)
                ConnectionResult.SERVICE_DISABLED -> null
                ConnectionResult.SERVICE_INVALID -> null
                else -> null
            }
        }
    }

    /**
     * The Firebase instance is fetched once, when the handler is constructed.
     */
    @SuppressLint("MissingPermission")
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreenView(screenName: String, screenClass: String) {
        firebaseAnalytics.logEvent(
            "screen_view", bundleOf(
                "screen_name" to screenName,
                "screen_class" to screenClass
            )
        )
    }

    override fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    override fun trackScreenEnd(screenName: String) {

    }
}
