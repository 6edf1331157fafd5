/*
 * Drops the block without notice whenever Debug reports a connected debugger.
 */
package security

import android.os.Debug
import androidx.fragment.app.Fragment

/** Runs [block] only while no debugger is attached to the app. */
inline fun Fragment.ensureNotDebugging(block: () -> Unit) {
    if (!Debug.isDebuggerConnected()) block()
}
