/*
 * Drives the points-of-sale tab on a map. The markers must follow the search text and the region
 * picker. A marker opens a details dialog whose phone and directions rows start the dialer and a
 * map link. After the location permission is granted, a simulated fix moves the camera. The
 * HuaweiMap comes from the map fragment in the screen's map container.
 */
package jobs.more

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import app.binding.FragmentPosBinding
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.SupportMapFragment
import com.ixvadex.lotojordan.R
import jobs.start.JobTest
import jobs.start.Main
import jobs.start.click
import jobs.start.pass
import jobs.start.tab
import jobs.start.texts
import jobs.start.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The points-of-sale tab in MainActivity on a device with Huawei's map services (the HMS stand-in), against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PosJobTest : JobTest() {
    private val app = Main()

    @Test
    fun markersFollowSearchAndRegionAndOpenTheirDetailsThenTheMapFindsThePlayer() {
        app.tab(R.id.posFragment)
        val pos = app.binding<FragmentPosBinding>()
        var map: HuaweiMap? = null
        // The map fragment may not be in the container when the tab opens, so the test waits for
        // it before asking for the map.
        waitFor { app.screen.childFragmentManager.findFragmentById(R.id.mapContainer) is SupportMapFragment }
        (app.screen.childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync { map = it }
        waitFor { map != null }
        // Waits until the marker titles equal names, in that order.
        fun shows(vararg names: String) = waitFor { map!!.markers.map { it.title } == names.toList() }
        shows("Abdali Kiosk", "Sweifieh Market", "University Street Shop", "New Zarqa Store")
        assertEquals("All regions", pos.regionSelectedText.text.toString())

        // Lower-case amman still matches two shops whose titles lack the word, so the search
        // ignores case and looks beyond the title.
        pos.searchText.setText("amman")
        shows("Abdali Kiosk", "Sweifieh Market")
        pos.searchText.setText("new")
        shows("New Zarqa Store")
        // An empty search shows every marker again.
        pos.searchText.setText("")
        shows("Abdali Kiosk", "Sweifieh Market", "University Street Shop", "New Zarqa Store")

        // Opens the picker dialog, waits for its four entries, and clicks the row with the given
        // name.
        fun pickRegion(name: String) {
            app.click(pos.regionsPicker)
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            waitFor { list.adapter?.count == 4 }
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == name }
            // performItemClick needs no row view here, only the position and its id.
            list.performItemClick(null, position, position.toLong())
            assertEquals(name, pos.regionSelectedText.text.toString())
        }
        pickRegion("Irbid")
        shows("University Street Shop")
        // The camera fits the markers: one marker, its point.
        map!!.cameraPosition.target.run { assertEquals(32.536 to 35.858, latitude to longitude) }
        pickRegion("Amman")
        shows("Abdali Kiosk", "Sweifieh Market")

        // Clicking the first marker of the Amman pair must be handled and must open its details.
        assertTrue(map!!.clickMarker(map!!.markers.first()))
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details.isShowing)
        pass()
        // The rows, in view order: address, name, phone, then the directions button.
        assertEquals(listOf("Abdali, Amman", "Abdali Kiosk", "+962790000101", "Get directions"), details.texts())
        val started = shadowOf(app.activity)
        app.click(details.findViewById(R.id.phoneText))
        started.nextStartedActivity.run { assertEquals(Intent.ACTION_DIAL to "tel:+962790000101", action to dataString) }
        app.click(details.findViewById(R.id.button))
        // Directions open a map link at the marker's coordinates.
        started.nextStartedActivity.run { assertEquals(Intent.ACTION_VIEW to "https://maps.example/?q=31.9640,35.9100", action to dataString) }

        // The map asked once for the location; granted, it shows the player's place, and the first fix centres it.
        val asked = started.lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // Granting only sets the permission state, so the result is then handed to the activity by
        // hand.
        started.grantPermissions(*asked.requestedPermissions)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        waitFor { map!!.isMyLocationEnabled }
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.95; longitude = 35.93 }
        shadowOf(app.activity.getSystemService(LocationManager::class.java)).simulateLocation(here)
        // The first fix centres the camera on the player at zoom 8.
        waitFor { map!!.cameraPosition.zoom == 8f }
        map!!.cameraPosition.target.run { assertEquals(31.95 to 35.93, latitude to longitude) }
    }
}
