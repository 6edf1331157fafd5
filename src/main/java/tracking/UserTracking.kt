/*
 * Keeps the analytics user property and the crash-report user id matched to the stored session.
 * init and identify copy the session's user id into both. reset clears them when the user signs
 * out.
 */
package tracking

import app.order.data.PreferenceStore
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler

/** Ties analytics and crash reports to the signed-in user, and unties them when the session ends. */
object UserTracking {
    /**
     * Analytics property key shared by identify and reset, so reset clears the same property that
     * identify set.
     */
    private const val USER_ID = "user_id"

    /** At start: identifies the user when a session is stored. */
    fun init(session: PreferenceStore, analytics: AnalyticsHandler, crashlytics: CrashlyticsHandler) {
        // When no session is stored, nothing is sent.
        if (session.isLoggedIn) identify(session, analytics, crashlytics)
    }

    /** The session's user id is the user's id for both services. */
    fun identify(session: PreferenceStore, analytics: AnalyticsHandler, crashlytics: CrashlyticsHandler) {
        val id = session.getUserId()
        analytics.setUserProperty(USER_ID, id)
        crashlytics.setUserId(id)
    }

    /**
     * Passes null to analytics and an empty id to crash reports. Call it when the session ends.
     */
    fun reset(analytics: AnalyticsHandler, crashlytics: CrashlyticsHandler) {
        analytics.setUserProperty(USER_ID, null)
        crashlytics.setUserId("")
    }
}
