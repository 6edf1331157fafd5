package app.validation

import app.validation3.InputRule
import app.validation3.RegexValidator

/**
 * The password rule of the register, reset and change-password forms: at least 8 characters with
 * an upper-case letter, a lower-case letter and a digit (R.string.password_not_complex__message).
 */
fun passwordComplexRule(errorMessage: String): InputRule<CharSequence> =
    RegexValidator(Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}"), errorMessage)
