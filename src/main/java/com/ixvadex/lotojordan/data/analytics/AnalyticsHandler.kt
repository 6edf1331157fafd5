package com.ixvadex.lotojordan.data.analytics

/**
 * Screen and user-property tracking contract; its companion object extends
 * AnalyticsInstanceFetcher.
 */
interface AnalyticsHandler {

    fun trackScreenView(screenName: String, screenClass: String)
    fun setUserProperty(key: String, value: String?)
    fun trackScreenEnd(screenName: String)

    companion object : AnalyticsInstanceFetcher()
}
