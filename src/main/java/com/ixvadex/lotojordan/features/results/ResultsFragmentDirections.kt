/*
 * Builds the navigation request from the results screen to the previous-results screen. The
 * request can carry a draw number. Callers use only the companion factory, which wraps the number
 * in the private action.
 */
package com.ixvadex.lotojordan.features.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class ResultsFragmentDirections private constructor() {
  private data class ActionResultsFragmentToPreviousResultsFragment(
    val drawNumber: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_resultsFragment_to_previousResultsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on each read. A null draw number is still written under the
        // "drawNumber" key rather than left out.
        val result = Bundle()
        result.putString("drawNumber", this.drawNumber)
        return result
      }
  }

  companion object {
    fun toPreviousResults(drawNumber: String? = null): NavDirections =
        ActionResultsFragmentToPreviousResultsFragment(drawNumber)
  }
}
