// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// A point on the map.
package com.huawei.hms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
