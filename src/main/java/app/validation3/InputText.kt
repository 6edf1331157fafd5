package app.validation3

/** A validator that checks if the text is not empty. */
open class InputText(
    private val errorMessage: String
) : InputRule<CharSequence> {
    /**
     * Only empty input fails; whitespace-only text such as " " passes.
     */
    override suspend fun validate(value: CharSequence) = value.isNotEmpty()
    override fun errorMessage() = errorMessage
}
