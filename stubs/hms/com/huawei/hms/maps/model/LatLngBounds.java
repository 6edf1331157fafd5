// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// HMS is never reported available (see HuaweiApiAvailability), so the app does not reach this; no map is ever ready.
package com.huawei.hms.maps.model;

public class LatLngBounds {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
