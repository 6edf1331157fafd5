package app.validation3

import android.util.Patterns

/** A validator that checks if the input is a valid email address. */
open class EmailValidator(
    errorMessage: String
) : RegexValidator(
    regex = Patterns.EMAIL_ADDRESS.toRegex(),
    errorMessage = errorMessage
)
