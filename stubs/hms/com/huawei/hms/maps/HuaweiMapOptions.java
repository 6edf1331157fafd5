// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// Both options only change how a drawn map looks or follows its view, so nothing is kept.
package com.huawei.hms.maps;

public class HuaweiMapOptions {
    public HuaweiMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions useViewLifecycleInFragment(boolean useViewLifecycle) {
        return this;
    }
}
