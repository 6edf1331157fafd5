/*
 * Picks an analytics backend through an elvis chain. The first handler that reports itself
 * available wins, and EmptyAnalyticsHandler covers every other case.
 */
package com.ixvadex.lotojordan.data.analytics

import android.content.Context

/**
 * Base of [AnalyticsHandler]'s companion: `AnalyticsHandler.instance.create(app)` gives the
 * handler of the analytics service the device has (Google, else Huawei), or one that drops every call.
 */
open class AnalyticsInstanceFetcher {

    /**
     * instance simply returns this, so the companion reads as a singleton accessor.
     */
    val instance: AnalyticsInstanceFetcher get() = this

    fun create(context: Context): AnalyticsHandler =
        GMSAnalyticsHandler.newInstanceIfAvailable(context)
            ?: HMSAnalyticsHandler.newInstanceIfAvailable(context)
            ?: EmptyAnalyticsHandler()
}
