package location

import androidx.fragment.app.Fragment

/**
 * This [ActivityLocationHelper] is meant to be used from [Fragment]s.
 *
 * It observes the fragment's view lifecycle.
 */
class FragmentLocationHelper(
    private val fragment: Fragment
) : ActivityLocationHelper(fragment.requireActivity()) {

    private var active = true

    init {
        // The view lifecycle is used, so the fragment's view must exist here; requesting this
        // before onCreateView throws.
        setLifecycle(fragment.viewLifecycleOwner.lifecycle)
    }

    override fun onPermissionRequired() {
        // Permission prompts go through the fragment so its result callback receives the answer.
        requestPermissionsWithRationale(fragment)
    }

    override fun onResolvableError(resolvableApiException: Exception) {
        startResolutionForFragment(fragment, resolvableApiException)
    }
}
