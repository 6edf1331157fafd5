/*
 * Builds the navigation request from the ticket-scan screen to the scan-result screen, carrying
 * the scanned code. Only the companion factory creates it.
 */
package com.ixvadex.lotojordan.features.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixvadex.lotojordan.R

class ScanTicketFragmentDirections private constructor() {
  private data class ActionScanTicketFragmentToScanTicketResultFragment(
    val code: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scanTicketFragment_to_scanTicketResultFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // The code is not nullable, so the "code" key always holds a string. A new Bundle is built
        // each time arguments are read.
        val result = Bundle()
        result.putString("code", this.code)
        return result
      }
  }

  companion object {
    fun toScanTicketResult(code: String): NavDirections =
        ActionScanTicketFragmentToScanTicketResultFragment(code)
  }
}
