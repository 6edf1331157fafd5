/*
 * Picks a fragment-bound location helper to match how available location is on the device. It
 * returns the helper as a BaseLocationHelper, so callers run either kind through the same start,
 * stop and result-forwarding calls.
 */
package location

import androidx.fragment.app.Fragment
import com.ixvadex.lotojordan.exception.AppException
import availability.LocationAvailabilityChecker
import availability.LocationAvailabilityState

object LocationHelperFactory {

    private fun createFragmentHelper(fragment: Fragment): FragmentLocationHelper {
        return FragmentLocationHelper(fragment)
    }

    private fun createFragmentHelperCompat(fragment: Fragment): FragmentLocationRequester {
        return FragmentLocationRequester(fragment)
    }

    /**
     * Available gives FragmentLocationHelper and Resolvable gives FragmentLocationRequester.
     * Unsupported throws AppException instead of returning, so callers must catch it.
     */
    fun createHelper(fragment: Fragment): BaseLocationHelper {
        return when (LocationAvailabilityChecker.checkAvailability(fragment.requireActivity())) {
            LocationAvailabilityState.Available -> createFragmentHelper(fragment)
            LocationAvailabilityState.Resolvable -> createFragmentHelperCompat(fragment)
            LocationAvailabilityState.Unsupported -> throw AppException("Location is not supported on your device")
        }
    }
}
