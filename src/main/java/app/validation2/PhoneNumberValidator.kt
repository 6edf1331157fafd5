/*
 * Wraps the phonevalidation rule so that empty input passes, with defaults of all number types and
 * E164 format. Non-empty input goes to the parent's checks.
 */
package app.validation2

import phonevalidation.PhoneNumberValidator as PhoneNumberRule
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberValidator(
    errorMessage: String,
    phoneNumberUtil: PhoneNumberUtil,
    type: PhoneNumberRule.NumberTypeFilter = PhoneNumberRule.NumberTypeFilter.ALL,
    format: PhoneNumberUtil.PhoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.E164,
    onValid: (String) -> Unit = {}
) : PhoneNumberRule(errorMessage, phoneNumberUtil, type, format, onValid) {

    // Empty input counts as valid; only filled-in numbers are checked.
    override suspend fun validate(pair: Pair<CharSequence, CharSequence>): Boolean {
        // Either half being empty skips the parent check, e.g. ("", "123") returns true.
        return if (pair.first.isEmpty() || pair.second.isEmpty()) true else super.validate(pair)
    }
}
