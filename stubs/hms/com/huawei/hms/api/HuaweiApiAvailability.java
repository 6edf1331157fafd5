// Stand-in for Huawei Mobile Services (not served on Maven Central): the members the app calls.
// It always reports HMS as not available, so the app takes its Google or empty branch.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** The status HMS reports when its services are missing on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
