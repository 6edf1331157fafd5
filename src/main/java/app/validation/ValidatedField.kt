/*
 * Base for form fields: holds input rules and a state flow, starting Idle, for subclasses to
 * report through.
 */
package app.validation

import app.model2.ContactUsState
import app.validation3.InputRule
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ValidatedField<type>(internal val rules: List<InputRule<type>>) {

    internal val state  = MutableStateFlow<ContactUsState>(ContactUsState.Idle)

    abstract suspend fun validate()
}
