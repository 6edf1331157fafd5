// Stand-in for Huawei Mobile Services analytics (not served on Maven Central): the members the app calls.
// HMS is reported available (see HuaweiApiAvailability), so the app's HMS analytics handler runs on this.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
