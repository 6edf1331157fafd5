// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// HMS is never reported available (see HuaweiApiAvailability), so the app does not reach this; no map is ever ready.
package com.huawei.hms.maps;

public class HuaweiMapOptions {
    public HuaweiMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions useViewLifecycleInFragment(boolean useViewLifecycle) {
        return this;
    }
}
