/*
 * No-op AnalyticsHandler: every call is ignored, and its factory returns a new instance for any
 * context, so it never yields null.
 */
package com.ixvadex.lotojordan.data.analytics

import android.content.Context

class EmptyAnalyticsHandler : AnalyticsHandler {

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler? {
            return EmptyAnalyticsHandler()
        }
    }

    override fun trackScreenView(screenName: String, screenClass: String) {

    }

    override fun setUserProperty(key: String, value: String?) {

    }

    override fun trackScreenEnd(screenName: String) {

    }
}
