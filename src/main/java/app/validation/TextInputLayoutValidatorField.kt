/*
 * Validates a TextInputLayout's text as the user types: each debounced edit is checked against
 * every rule, and the layout's error and the shared state follow the result. validate() returns
 * after launching collection as a child of the caller's coroutine context.
 */
package app.validation

import app.model2.ContactUsState
import app.validation3.InputRule
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// TextInputLayout implementation of a validator field.
open class TextInputLayoutValidatorField(
    textInputLayout: TextInputLayout,
    rules: List<InputRule<CharSequence>>,
) : ValidatedField<CharSequence>(rules) {

    val textInputLayoutRef = WeakReference(textInputLayout)
    val errorMessages = mutableListOf<String>()
    /**
     * Null if the layout or its EditText is absent at construction, making validate() a no-op;
     * emits after 300 ms without typing.
     */
    val textChanges: Flow<CharSequence>? =
        textInputLayoutRef.get()
            ?.editText
            ?.let { editText -> TextChangeFlow(editText).debounce(300L) }


    override suspend fun validate() {
        textChanges?.onEach {
            errorMessages.clear()
            state.value = ContactUsState.Loading
            // Every rule is checked so that all failing messages are collected.
            var ruleValid = true
            for (rule in rules) {
                val passed = rule.validate(it)
                if (!passed) errorMessages += rule.errorMessage()
                ruleValid = ruleValid && passed
            }
            // Skips the view update if the collecting job was cancelled while the rules ran.
            coroutineContext.ensureActive()
            if (ruleValid) {
                textInputLayoutRef.get()?.error = null
                textInputLayoutRef.get()?.isErrorEnabled = false
                state.value = ContactUsState.Failure
            } else {
                // Shows only the last failing rule's message; the list cannot be empty here.
                textInputLayoutRef.get()?.error = errorMessages.last()
                state.value = ContactUsState.Success
            }
        }?.launchIn(CoroutineScope(coroutineContext))
    }
}
