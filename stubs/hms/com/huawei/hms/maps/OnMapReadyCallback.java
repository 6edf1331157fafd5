// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// HMS is never reported available (see HuaweiApiAvailability), so the app does not reach this; no map is ever ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
