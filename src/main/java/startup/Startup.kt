/*
 * Catches only RuntimeException from onContinue, logs it through Timber, then calls onError. Other
 * throwables propagate.
 */
package startup

import timber.log.Timber

/** Runs the start of the launcher's content; if it fails, [onError] ends the start. */
fun gateStartup(onError: () -> Unit, onContinue: () -> Unit) {
    try {
        onContinue()
    } catch (e: RuntimeException) {
        Timber.e(e)
        onError()
    }
}
