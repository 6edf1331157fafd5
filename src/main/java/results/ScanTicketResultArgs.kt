/*
 * Holds the scan result screen's argument. When the bundle has no code string, fromBundle's
 * requireNotNull throws IllegalArgumentException with the message shown.
 */
package results

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the scan result screen: the scanned ticket code. */
data class ScanTicketResultArgs(val code: String) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScanTicketResultArgs = ScanTicketResultArgs(
      requireNotNull(bundle.getString("code")) { "Required argument \"code\" is missing" }
    )
  }
}
