// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// Where the map's camera looks: its target point (null before the first move) and zoom.
package com.huawei.hms.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
