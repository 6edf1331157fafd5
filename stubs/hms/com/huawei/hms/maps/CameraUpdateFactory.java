// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// HMS is never reported available (see HuaweiApiAvailability), so the app does not reach this; no map is ever ready.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
