/*
 * AnalyticsHandler backed by Huawei HiAnalytics, created only for certain Huawei Mobile Services
 * availability results. trackScreenView and trackScreenEnd map onto pageStart and pageEnd, so each
 * screen end should use the same name as its start. User properties go to setUserProfile
 * unchanged.
 */
package com.ixvadex.lotojordan.data.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.api.HuaweiApiAvailability

class HMSAnalyticsHandler constructor(context: Context) : AnalyticsHandler {

    companion object {
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler? {
            val result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            // Result codes 0, 2 and 9004 give a handler. Codes 1, 3, 9 and any other code give
            // null.
            return when (result) {
                0 -> HMSAnalyticsHandler(context)
                1 -> null
                2 -> HMSAnalyticsHandler(context)
                3 -> null
                9 -> null
                9004 -> HMSAnalyticsHandler(context)
                else -> null
            }
        }
    }

    /**
     * The HiAnalytics instance is fetched once, when the handler is constructed.
     */
    @SuppressLint("MissingPermission")
    private val hiAnalytics: HiAnalyticsInstance = HiAnalytics.getInstance(context)

    override fun trackScreenView(screenName: String, screenClass: String) {
        hiAnalytics.pageStart(screenName, screenClass)
    }

    override fun setUserProperty(key: String, value: String?) {
        hiAnalytics.setUserProfile(key, value)
    }

    override fun trackScreenEnd(screenName: String) {
        hiAnalytics.pageEnd(screenName)
    }
}
