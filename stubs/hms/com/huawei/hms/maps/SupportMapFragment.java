// Stand-in for Huawei Mobile Services maps (not served on Maven Central): the members the app calls.
// The map fragment of a device with HMS, drawing nothing: once the fragment is created, getMapAsync hands
// each callback the fragment's map, which keeps what the app puts on it.
package com.huawei.hms.maps;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final HuaweiMap map = new HuaweiMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    /**
     * The options are dropped, whereas HMS applies them to the map it creates.
     */
    public static SupportMapFragment newInstance(HuaweiMapOptions options) {
        return new SupportMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(map);
        }
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }
}
