/*
 * Ignores any single value; the default for the result handler.
 */
package app.ui.binding

internal object NoOpDataHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
