/*
 * The star projection lets this one object serve as a handler for a Result of any type.
 */
package app.ui.binding

import app.di.Result

internal object NoOpResourceHandler : (Result<*>) -> Unit {
    override fun invoke(p1: Result<*>) {}
}
