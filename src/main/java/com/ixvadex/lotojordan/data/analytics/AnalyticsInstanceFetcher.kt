package com.ixvadex.lotojordan.data.analytics

import android.content.Context

/** Picks the analytics handler: Google (Firebase) when Play services are there, else Huawei, else none. */
open class AnalyticsInstanceFetcher {
    fun create(context: Context): AnalyticsHandler =
        GMSAnalyticsHandler.newInstanceIfAvailable(context)
            ?: HMSAnalyticsHandler.newInstanceIfAvailable(context)
            ?: EmptyAnalyticsHandler()
}
