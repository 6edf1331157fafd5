/*
 * Takes the same steps on the platform LocationManager. The settings check fails only when both
 * the GPS and network providers are off. startLocationSearch has nothing to wait for and goes
 * straight to onSettingsSatisfied.
 */
package location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * [BaseLocationHelper] for devices without Google Play services, on the platform's location
 * manager: with location switched off the helper stops before asking for permission.
 */
abstract class ActivityLocationHelperFallback(activity: Activity) : BaseLocationHelper(activity) {

    private val manager = activity.getSystemService(LocationManager::class.java)

    private val locationListener = LocationListener { listener?.onLocationChanged(it) }

    /**
     * Re-read on every call: GPS when it is enabled, otherwise network, even if network is off as
     * well.
     */
    private val provider: String
        get() = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER

    override fun checkLocationSettings() {
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            // Sets the helper's state to 0 and reports the denial instead of going on.
            state = 0
            listener?.onSettingsDenied()
        }
    }

    override fun startLocationSearch() = onSettingsSatisfied()

    /** Callers hold the location permission (see [onSettingsSatisfied]). */
    @SuppressLint("MissingPermission")
    override fun requestUpdates() {
        // A minimum distance of 0 means only the interval limits how often updates come.
        manager.requestLocationUpdates(provider, locationRequest.interval, 0f, locationListener, Looper.getMainLooper())
    }

    override fun removeUpdates() {
        manager.removeUpdates(locationListener)
        listener?.onStopped()
    }

    /** Opens the device's location settings; coming back is reported through onActivityResult. */
    @Suppress("UNUSED_PARAMETER")
    fun startResolutionForFragment(fragment: Fragment, exception: Exception) {
        // The exception is ignored; this always opens the system location settings screen.
        fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsRequestCode)
    }
}
