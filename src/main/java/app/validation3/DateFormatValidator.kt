package app.validation3

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * A validator that checks if the input can be parsed with the given [DateFormat].
 *
 * Note: The default [errorMessage] doesn't include the format. Consider overriding [errorMessage] to
 * include the format so the user has more information to work with.
 *
 * @see [SimpleDateFormat]
 */
open class DateFormatValidator(
    private val formatter: DateFormat,
    private val errorMessage: String
) : InputRule<CharSequence> {

    /**
     * Builds a SimpleDateFormat for the pattern, using English by default so month names parse the
     * same whatever the device locale.
     */
    constructor(
        format: String,
        locale: Locale = Locale.ENGLISH,
        errorMessage: String
    ) : this(
        SimpleDateFormat(format, locale).apply { isLenient = false },
        errorMessage
    )

    override suspend fun validate(value: CharSequence): Boolean {
        return try {
            val text = value.toString()
            val position = ParsePosition(0)
            formatter.parse(text, position) != null && position.index == text.length
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of being reported as invalid
            // input.
            if (e is CancellationException) throw e

            false
        }
    }

    override fun errorMessage(): String {
        return errorMessage
    }
}
