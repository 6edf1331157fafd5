/*
 * Base for a field built from two others: validate runs each sub-field's check in order, then the
 * subclass's pair check, whose rules see both values as a Pair.
 */
package app.validation

import app.validation3.InputRule

abstract class CombinedValidatorField<type1, type2>(protected val formField1: ValidatedField<type1>,
                                                    protected val formField2: ValidatedField<type2>,
                                                    combinedRules: List<InputRule<Pair<type1, type2>>>) :
    ValidatedField<Pair<type1, type2>>(rules = combinedRules) {

    override suspend fun validate() {
        formField1.validate()
        formField2.validate()
        runCombinedValidation()
    }
    abstract suspend fun runCombinedValidation()
}
