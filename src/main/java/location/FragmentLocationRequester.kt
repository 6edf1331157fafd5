/*
 * Adapts the fallback helper to a fragment: it watches the fragment's view lifecycle and sends
 * permission requests and resolvable errors through that fragment.
 */
package location

import androidx.fragment.app.Fragment

class FragmentLocationRequester(
    private val fragment: Fragment
) : ActivityLocationHelperFallback(fragment.requireActivity()) {
    private var active = true

    /**
     * Reading viewLifecycleOwner throws unless the fragment's view exists, so build this only
     * while the view is alive.
     */
    init {
        setLifecycle(fragment.viewLifecycleOwner.lifecycle)
    }

    override fun onPermissionRequired() {
        requestPermissionsWithRationale(fragment)
    }

    override fun onResolvableError(resolvableApiException: Exception) {
        startResolutionForFragment(fragment, resolvableApiException)
    }
}
