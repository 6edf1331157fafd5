/*
 * Ignores a message and its optional action; the default retry callback.
 */
package app.ui.binding

internal object NoOpMessageHandler : (CharSequence, (() -> Unit)?) -> Unit {
    override fun invoke(p1: CharSequence, p2: (() -> Unit)?) {}
}
