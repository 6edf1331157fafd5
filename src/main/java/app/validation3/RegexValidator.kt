package app.validation3

/** A validator that checks if the input matches the given [regex]. */
open class RegexValidator(
    val regex: Regex,
    private val errorMessage: String
) : InputRule<CharSequence> {

    /**
     * matches requires the whole input to match, not just a substring.
     */
    override suspend fun validate(value: CharSequence) = regex.matches(value)

    override fun errorMessage() = errorMessage
}
