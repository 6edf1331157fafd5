/*
 * Validates two text fields as a pair: after each field's own check, it combines their latest text
 * streams and applies the pair rules to every emitted pair. It reports the outcome through the
 * shared state flow and shows the first rule error on the second field's layout. Per-field errors
 * take precedence, so pair rules only count when both fields have no messages.
 */
package app.validation

import app.model2.ContactUsState
import app.validation3.InputRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.coroutineContext

open class CombinedTextValidatorField(protected val textField1: TextInputLayoutValidatorField,
                                      protected val textField2: TextInputLayoutValidatorField,
                                      rules: List<InputRule<Pair<CharSequence, CharSequence>>>) :
    CombinedValidatorField<CharSequence, CharSequence>(formField1 = textField1, formField2 = textField2, combinedRules = rules) {

    override suspend fun runCombinedValidation() {

        // Returns without touching state when either field has no text stream yet.
        if(textField1.textChanges == null || textField2.textChanges == null) {
            return              // if editTexts are not initialized yet.
        }
        state.value = ContactUsState.Loading    // so a form waits for this check's new result

        // Launches a child of the caller's job, so this method returns at once while collection
        // runs until the flows end or that job is cancelled.
        CoroutineScope(coroutineContext).launch {

            combine(textField1.textChanges!!, textField2.textChanges!!,
                transform = {text1: CharSequence, text2: CharSequence -> Pair(text1, text2)}).
            collect(object : FlowCollector<Pair<CharSequence, CharSequence>> {
                override suspend fun emit(value: Pair<CharSequence, CharSequence>) {

                    state.value = ContactUsState.Loading

                    // When either field already has its own errors, the pair rules are skipped and
                    // the second field's message is left as is.
                    if (!textField1.errorMessages.isEmpty() || !textField2.errorMessages.isEmpty()) {
                        state.value = ContactUsState.Success     // successfully completed with error
                        return
                    }

                    val errorMessages = ArrayList<CharSequence>()
                    var success = true
                    // Every rule runs even after a failure, collecting all messages, but only the
                    // first is shown; e.g. rules [pass, fail A, fail B] give success false and
                    // error A.
                    rules.forEach { rule ->
                        val isValidResult = rule.validate(value)
                        if (isValidResult == false) {
                            errorMessages += (rule.errorMessage())
                        }
                        success = success && isValidResult
                    }

                    if (success == true) {
                        textField2.textInputLayoutRef.get()?.let { textInputLayout ->
                            textInputLayout.error = null
                            textInputLayout.isErrorEnabled = false
                        }
                        state.value = ContactUsState.Failure        // complition success, no error
                    }
                    else {
                        textField2.textInputLayoutRef.get()?.error = errorMessages.first()
                        state.value = ContactUsState.Success     // successfully completed with error
                    }
                }
            })
        }
    }
}
