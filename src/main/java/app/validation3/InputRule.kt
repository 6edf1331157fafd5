package app.validation3

/**
 * Interface for validating a given piece of input.
 *
 * @param T The type of the input value that will be validated against this rule.
 */
interface InputRule<T> {
    /**
     * Returns `true` if the given input is valid and `false` otherwise.
     */
    suspend fun validate(value: T): Boolean

    /**
     * Returns the message shown to the user when [validate] returns `false`.
     */
    fun errorMessage(): String
}
