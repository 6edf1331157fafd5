// Stand-in for Huawei Mobile Services analytics (not served on Maven Central). HMS is never
// reported available (see HuaweiApiAvailability), so the app does not reach this.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    public static HiAnalyticsInstance getInstance(Context context) {
        throw new UnsupportedOperationException("Huawei Mobile Services are not available");
    }
}
