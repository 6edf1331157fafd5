// Stand-in for Huawei Mobile Services (not served on Maven Central): the members the app calls.
// It stands for a device that has HMS: it answers available (0), unless a test's own call sets another status.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** The status HMS reports when its services are missing on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private static int status = 0;

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Sets what this device reports (0 available, or e.g. {@link #SERVICE_MISSING}); only a test calls it. */
    public static void setStatus(int newStatus) {
        status = newStatus;
    }

    /**
     * Ignores the context and asks no device, unlike HMS, which checks the installed services.
     */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return status;
    }
}
