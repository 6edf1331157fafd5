/*
 * Error consumer that swallows every throwable without logging or rethrowing it.
 */
package app.ui.binding

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorObserver : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // ignore
    }
}
