/*
 * Fills in BaseLocationHelper's steps with fused location. One LocationRequest is built from the
 * locationRequest config when the helper is created, and it serves both the settings check and the
 * updates. A single callback object is shared by requestUpdates and removeUpdates, so removal
 * finds the same registration. Settings success hands control back through onSettingsSatisfied; a
 * failure goes to onResolvableError or to the listener's onError.
 */
package location

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback as FusedLocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * [BaseLocationHelper] on Google Play services' fused location: once permission is there, the
 * device's location settings are checked (a fixable miss goes to [onResolvableError]), then
 * updates flow to the listener.
 */
abstract class ActivityLocationHelper(activity: Activity) : BaseLocationHelper(activity) {

    private val client = LocationServices.getFusedLocationProviderClient(activity)

    /**
     * The config's four priority levels map one to one onto Play services priorities, with
     * NO_POWER becoming passive. interval sets the desired period between updates and
     * fastestInterval the smallest allowed gap.
     */
    private val request = LocationRequest.Builder(
        when (locationRequest.priority) {
            LocationRequestConfig.Priority.HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
            LocationRequestConfig.Priority.BALANCED_POWER_ACCURACY -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
            LocationRequestConfig.Priority.LOW_POWER -> Priority.PRIORITY_LOW_POWER
            LocationRequestConfig.Priority.NO_POWER -> Priority.PRIORITY_PASSIVE
        },
        locationRequest.interval
    ).setMinUpdateIntervalMillis(locationRequest.fastestInterval).build()

    private val callback = object : FusedLocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the newest location of each batch is passed on; a result without one passes
            // nothing.
            result.lastLocation?.let { listener?.onLocationChanged(it) }
        }
    }

    /** Nothing to check before the permission; the settings are checked in [startLocationSearch]. */
    override fun checkLocationSettings() = Unit

    /**
     * Asynchronous: the outcome arrives later on one of the task listeners.
     */
    override fun startLocationSearch() {
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener { onSettingsSatisfied() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) onResolvableError(e) else listener?.onError(e)
            }
    }

    /** Callers hold the location permission (see [onSettingsSatisfied]). */
    @SuppressLint("MissingPermission")
    override fun requestUpdates() {
        // Updates are delivered on the main thread.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    override fun removeUpdates() {
        // Uses the same callback instance as requestUpdates, so this removes that registration;
        // the listener then hears onStopped.
        client.removeLocationUpdates(callback)
        listener?.onStopped()
    }

    /** Shows Google's dialog that fixes the settings; its answer comes back through onActivityResult. */
    fun startResolutionForFragment(fragment: Fragment, exception: Exception) {
        // Returns without doing anything when the exception is not resolvable or has no
        // resolution.
        val intentSender = (exception as? ResolvableApiException)?.resolution?.intentSender ?: return
        fragment.startIntentSenderForResult(intentSender, settingsRequestCode, null, 0, 0, 0, null)
    }
}
