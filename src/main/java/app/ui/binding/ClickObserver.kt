/*
 * Turns each click event into a call to the callback, always passing the view given at
 * construction.
 */
package app.ui.binding

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ClickObserver(
    private val onClick: (View) -> Unit,
    private val view: View,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        onClick(view)
    }
}
