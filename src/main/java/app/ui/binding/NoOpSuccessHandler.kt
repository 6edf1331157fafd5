package app.ui.binding

/**
 * Ignores one value of any type; the default data-changed handler.
 */
internal object NoOpSuccessHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
