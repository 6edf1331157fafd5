/*
 * An in-memory singleton flag. It starts as false again whenever the process restarts.
 */
package base

/** Whether the points-of-sale screen already asked for the location once in this run of the app. */
object LocationRationaleStore {
    private var shown = false

    fun isShown() = shown

    fun setShown(shown: Boolean) {
        this.shown = shown
    }
}
