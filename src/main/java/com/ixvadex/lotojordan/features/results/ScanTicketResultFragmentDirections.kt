/*
 * Builds the navigation request from the scan-result screen to the previous-results screen, with
 * an optional draw number. The scan-result fragment uses it so that the list can open on the
 * scanned ticket's draw.
 */
package com.ixvadex.lotojordan.features.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class ScanTicketResultFragmentDirections private constructor() {
  private data class ActionScanTicketResultFragmentToPreviousResultsFragment(
    val drawNumber: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scanTicketResultFragment_to_previousResultsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A null draw number is still stored under "drawNumber", not omitted. The receiving screen
        // must therefore handle a null value.
        val result = Bundle()
        result.putString("drawNumber", this.drawNumber)
        return result
      }
  }

  companion object {
    fun toPreviousResults(drawNumber: String? = null): NavDirections =
        ActionScanTicketResultFragmentToPreviousResultsFragment(drawNumber)
  }
}
