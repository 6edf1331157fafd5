/*
 * Bridges the subscription-based textChanges stream into a cold Flow that coroutines can collect.
 */
package app.validation

import android.widget.EditText
import app.textbinding.textChanges
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The edit text's text, its current value first, then each change. */
fun TextChangeFlow(editText: EditText): Flow<CharSequence> = callbackFlow {
    val subscription = editText.textChanges().subscribe { trySend(it) }
    // awaitClose keeps the flow open until collection stops, then disposes the subscription.
    awaitClose { subscription.dispose() }
}
