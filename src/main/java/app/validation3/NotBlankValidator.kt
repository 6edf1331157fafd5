package app.validation3

/**
 * A validator that checks if the input is not blank using [CharSequence.isBlank].
 *
 * @see [CharSequence.isBlank]
 */
open class NotBlankValidator(
    private val errorMessage: String
) : InputRule<CharSequence> {

    /**
     * Empty input and whitespace-only input such as "  " both fail.
     */
    override suspend fun validate(value: CharSequence) = !value.isBlank()

    override fun errorMessage() = errorMessage
}
