// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// HMS is never reported available (see HuaweiApiAvailability), so the app does not reach this; no map is ever ready.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public static SupportMapFragment newInstance(HuaweiMapOptions options) {
        return new SupportMapFragment();
    }

    /** The callback is never called: there is no Huawei map on this device. */
    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
