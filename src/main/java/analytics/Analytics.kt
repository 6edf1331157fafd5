/*
 * Process-wide flag written only through setEnabled; Volatile makes each write visible to every
 * reading thread.
 */
package analytics

/** Whether usage is being reported; the launcher switches it off while the device check runs. */
object Analytics {
    @Volatile
    var isEnabled: Boolean = true
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
