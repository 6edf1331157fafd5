// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// A marker's icon; with nothing drawn, it holds nothing.
package com.huawei.hms.maps.model;

public class BitmapDescriptor {
}
