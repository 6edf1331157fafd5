/*
 * Builds argument-free navigation actions that leave the play-now screen, one factory per target
 * screen. Each factory wraps a generated action id in ActionOnlyNavDirections, so the result can
 * go straight to a NavController.
 */
package com.ixvadex.lotojordan.features.draw

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class PlayNowFragmentDirections {

  companion object PlayNowActions {
    fun toAwardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playNowFragment_to_awardsFragment)

    fun toChooseBouquetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playNowFragment_to_chooseBouquetFragment)

    fun toHowToPlayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playNowFragment_to_howToPlayFragment)

    fun toNewGridFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_playNowFragment_to_newGridFragment)
  }
}
