// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
