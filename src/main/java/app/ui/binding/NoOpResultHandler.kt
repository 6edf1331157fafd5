/*
 * Ignores one value of any type; the default data handler.
 */
package app.ui.binding

internal object NoOpResultHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
