/*
 * Gathers validated fields and handlers, then build() hands them to a new FormValidator.
 */
package form.validation

import app.model2.ContactUsState
import app.validation.TextInputLayoutValidatorField
import app.validation.ValidatedField
import com.google.android.material.textfield.TextInputLayout
import app.validation3.InputRule
import app.validation3.InputText

class FormValidatorBuilder {
    private val inputText = InputText("")
    private val validators: ArrayList<ValidatedField<*>> = arrayListOf()
    /**
     * Its setter is private, so only this class can replace the default empty handler.
     */
    var stateChangedHandler: suspend (ContactUsState) -> Unit = {}
        private set
    var onValidHandler: suspend () -> Unit = {}

    /**
     * The handlers are read when build runs, so reassigning them afterwards does not reach an
     * already built validator.
     */
    fun build(): FormValidator {
        return FormValidator().apply {
            setFields(validators)
            onStateChanged = stateChangedHandler
            onValid = onValidHandler
        }
    }

    /**
     * Wraps the layout and its rules into one field, which is added after any fields added
     * earlier.
     */
    fun addInput(
        input: TextInputLayout,

        vararg rules: InputRule<CharSequence>
    ) = addValidator(
        TextInputLayoutValidatorField(
            input,
            rules.toList()
        )
    )

    fun addValidator(validator: ValidatedField<*>) {
        validators.add(validator)
    }
}
