/*
 * Builds the NavDirections for the actions that leave moreFragment. Each companion factory wraps
 * one navigation action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.ixvadex.lotojordan.features.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

/**
 * The private constructor leaves only the companion factories usable.
 */
public class MoreFragmentDirections private constructor() {
  public companion object {
    /**
     * Each factory returns a new instance. NavController.navigate throws if the action id is not
     * valid from the current destination.
     */
    public fun settingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_settingsFragment)

    public fun termsOfUseAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_termsOfUseFragment)

    public fun aboutUsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_aboutUsFragment)

    public fun contactUsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_contactUsFragment)

    public fun faqAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_faqFragment)

    public fun getSupportAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_getSupportFragment)

    public fun howToPlayAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_howToPlayFragment)

    public fun privacyAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_privacyFragment)
  }
}
