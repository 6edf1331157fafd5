/*
 * Zero-argument callback that does nothing; the default for the empty-state handler.
 */
package app.ui.binding

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
