/*
 * Gives a HuaweiMap the same PosMapAdapter face as the Google adapter, call for call. The HMS maps
 * library's camera, marker and bounds types stay inside this class, and markers leave it typed as
 * Any.
 */
package maps

import android.annotation.SuppressLint
import availability.LocationAvailabilityState
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions

class HuaweiMapAdapter(private val map: HuaweiMap) : PosMapAdapter {

    override fun setOnMarkerClick(onClick: (Any?) -> Boolean) {
        // The callback receives the HMS marker as Any, and its Boolean result is handed back to
        // the map's listener.
        map.setOnMarkerClickListener { onClick(it) }
    }

    /** Callers check the location permission first. */
    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    /**
     * Moves the camera directly to the point and zoom, without animating.
     */
    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) =
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))

    /**
     * If the cast to HMS MarkerOptions fails, for example when Google options are passed, nothing
     * is drawn and null comes back.
     */
    override fun addMarker(options: Any): Any? = (options as? MarkerOptions)?.let { map.addMarker(it) }

    override fun clear() = map.clear()

    override fun zoomToBounds(points: List<Pair<Double, Double>>, padding: Int) {
        // Every point widens the bounds. The builder needs at least one point before build().
        val bounds = LatLngBounds.builder().apply {
            points.forEach { include(LatLng(it.first, it.second)) }
        }.build()
        // The map animates to the box, keeping padding pixels clear at each edge.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    /**
     * Reports Resolvable, unlike the Google adapter's Available.
     */
    override fun availability() = LocationAvailabilityState.Resolvable
}
