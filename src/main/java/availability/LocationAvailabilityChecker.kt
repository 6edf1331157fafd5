/*
 * Chooses a LocationAvailabilityState by probing the device's service libraries in a fixed order.
 */
package availability

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/** Google Play services first (Available), else Huawei Mobile Services (Resolvable), else Unsupported. */
object LocationAvailabilityChecker {

    fun check(context: Context): LocationAvailabilityState = when {
        // Google is tried first, so a device that has both services gets Available and the Huawei
        // check never runs.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS ->
            LocationAvailabilityState.Available
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 ->
            LocationAvailabilityState.Resolvable
        else -> LocationAvailabilityState.Unsupported
    }

    /**
     * An Activity is a Context, so this is the same check under another signature.
     */
    fun checkAvailability(activity: Activity): LocationAvailabilityState = check(activity)
}
