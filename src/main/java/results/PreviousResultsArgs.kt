/*
 * Holds the previous-results screen's navigation argument. fromBundle reads drawNumber and leaves
 * it null when the bundle lacks that key.
 */
package results

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the previous-results screen: the draw to select first, if any. */
data class PreviousResultsArgs(val drawNumber: String? = null) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreviousResultsArgs = PreviousResultsArgs(bundle.getString("drawNumber"))
  }
}
