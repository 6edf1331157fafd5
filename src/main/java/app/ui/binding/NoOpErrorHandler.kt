/*
 * Ignores a message and its optional action; the default error handler.
 */
package app.ui.binding

internal object NoOpErrorHandler : (CharSequence, (() -> Unit)?) -> Unit {
    override fun invoke(p1: CharSequence, p2: (() -> Unit)?) {}
}
