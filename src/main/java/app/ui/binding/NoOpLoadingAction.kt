/*
 * Does nothing; the default loading action until a button observer overrides it.
 */
package app.ui.binding

internal object NoOpLoadingAction : () -> Unit {
    override fun invoke() {}
}
