// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// A marker on the map: what it was made with, and the tag the app sets on it.
package com.huawei.hms.maps.model;

public class Marker {
    private final MarkerOptions options;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
