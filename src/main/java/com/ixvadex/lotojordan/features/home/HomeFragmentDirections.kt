/*
 * Provides argument-free navigation actions from the home screen to the play-now and winners
 * screens, each wrapping a generated action id in ActionOnlyNavDirections.
 */
package com.ixvadex.lotojordan.features.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class HomeFragmentDirections {

  companion object HomeActions {
    fun toPlayNowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_playNowFragment)

    fun toWinnersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_winnersFragment)
  }
}
