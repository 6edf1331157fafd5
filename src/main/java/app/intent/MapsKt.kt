/*
 * Opens Google Maps directions, e.g. 31.9, 35.9 becomes destination=31.9,35.9 in the URL.
 */
package app.intent

import androidx.fragment.app.Fragment

fun Fragment.openMaps(latitude: Double, longitude: Double) = startActivity(
        createMapsIntent(latitude, longitude)
)

fun createMapsIntent(latitude: Double, longitude: Double) = createViewIntent(
        "https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude"
)
