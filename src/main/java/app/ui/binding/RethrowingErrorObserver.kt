/*
 * Error consumer that prints the stack trace and then rethrows the same throwable.
 */
package app.ui.binding

import io.reactivex.rxjava3.functions.Consumer

internal object RethrowingErrorObserver : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        throw t
    }
}
