/*
 * Declares the map calls the points-of-sale screen makes. There is one implementation per map
 * library, so the screen never handles a library type, and markers pass through as Any.
 */
package maps

import availability.LocationAvailabilityState

/** The points-of-sale screen's view of a map, the same for Google's and Huawei's. Markers are the map's own options and markers. */
interface PosMapAdapter {
    /**
     * The listener receives the clicked marker as Any. Its Boolean result is passed back to the
     * map unchanged.
     */
    fun setOnMarkerClick(onClick: (Any?) -> Boolean)
    /**
     * Implementations suppress the permission lint, so whoever calls this with true must already
     * hold the location permission.
     */
    fun setMyLocationEnabled(enabled: Boolean)
    /**
     * Moves the camera immediately. zoomToBounds animates instead.
     */
    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)
    /** Adds the marker described by [options]; returns the marker, or null when they are not this map's options. */
    fun addMarker(options: Any): Any?
    fun clear()
    /** Moves the camera so all [points] (latitude to longitude) show, [padding] pixels inside the edges. */
    fun zoomToBounds(points: List<Pair<Double, Double>>, padding: Int)
    /** The services this map comes from. */
    fun availability(): LocationAvailabilityState
}
