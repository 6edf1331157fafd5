// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
package com.huawei.hms.maps.model;

public class BitmapDescriptorFactory {
    /**
     * The resource id is ignored; HMS builds the icon from that image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
