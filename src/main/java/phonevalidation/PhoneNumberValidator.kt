package phonevalidation

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberType
import app.validation3.InputRule

/**
 * An [InputRule] which validates a phone number against a region with filtering by number type. The [onValid] callback
 * parameter can be used to capture the valid phone number in the format specified by [numberFormat].
 *
 * @property errorMessage Message to be shown to the user when input does not satisfy the rule.
 * @property numberType The type of phone number that passes validation.
 * @property numberFormat The format to convert the given phone number into upon success.
 * @property onValid Callback for when the phone number is valid.
 */
public open class PhoneNumberValidator(
    public val errorMessage: String,
    private val phoneUtil: PhoneNumberUtil,
    public val numberType: NumberTypeFilter = NumberTypeFilter.ALL,
    public val numberFormat: PhoneNumberFormat = PhoneNumberFormat.E164,
    public val onValid: (String) -> Unit = NoOpCallback,
) : InputRule<Pair<CharSequence, CharSequence>> {

    override fun errorMessage(): String = errorMessage

    /**
     * Whether the input is valid according to the format and number type rules.
     * Also, populates the [onValid] callback with the number formatted to match the [numberFormat].
     * @param value a pair including the country code and phone number.
     * @return whether the phone number is valid.
     */
    override suspend fun validate(value: Pair<CharSequence, CharSequence>): Boolean {
        val (countryCode, phone) = value.first.toString() to value.second.toString()
        val phoneForm: String? = formatIfValid(countryCode, phone, numberType.value, numberFormat)
        // The callback runs only for a valid number and receives it already converted to
        // numberFormat.
        if (phoneForm != null) {
            onValid(phoneForm)
        }
        return phoneForm != null
    }

    /**
     * Checks if phone number is valid Returns phone formatted to given format
     * @param countryCode the country code to validate against
     * @param phoneNumber the phone number to validate / format with the given country code
     * @param typeFilter the permitted number type filter
     * @param numberFormat the format to convert the given phone number into
     * @return the formatted phone number if valid, null otherwise
     */
    private fun formatIfValid(
        countryCode: String?,
        phoneNumber: String,
        typeFilter: Int,
        numberFormat: PhoneNumberFormat
    ): String? {
        return try {
            // A null or empty country code leaves the region null, so the number must carry its
            // own country calling code.
            val countryIso = if (!countryCode.isNullOrEmpty()) {
                var modifiedCountryCode = countryCode
                if (modifiedCountryCode.startsWith("+")) {
                    modifiedCountryCode = modifiedCountryCode.substring(1)
                }
                // A code such as "+44" is reduced to 44 before lookup; non-numeric text makes
                // toInt throw NumberFormatException, which is caught below and yields null.
                phoneUtil.getRegionCodeForCountryCode(modifiedCountryCode.toInt())
            } else {
                null
            }
            var numberTemp = phoneNumber
            // With no region to parse against, a leading "+" makes the parser read the country
            // calling code from the digits themselves, e.g. "447911123456" becomes
            // "+447911123456".
            if (!phoneNumber.startsWith("+") && countryIso == null) {
                numberTemp = "+$numberTemp"
            }
            val number = phoneUtil.parse(numberTemp, countryIso)

            val isValidNumber = phoneUtil.isValidNumber(number)
            val numberType = phoneUtil.getNumberType(number)

            // The check fails only when a specific filter is set and the parsed type is not in
            // that filter's accepted set; ALL accepts every type. Despite their names,
            // MOBILE_OR_UNKNOWN and FIXED_LINE_OR_UNKNOWN accept FIXED_LINE_OR_MOBILE but not
            // PhoneNumberType.UNKNOWN.
            val isValidType = !(typeFilter != NumberTypeFilter.ALL.value &&
                ((typeFilter == NumberTypeFilter.FIXED_LINE_OR_MOBILE.value &&
                numberType != PhoneNumberType.FIXED_LINE &&
                numberType != PhoneNumberType.MOBILE &&
                numberType != PhoneNumberType.FIXED_LINE_OR_MOBILE)
            || (typeFilter == NumberTypeFilter.MOBILE_OR_UNKNOWN.value &&
                numberType != PhoneNumberType.MOBILE &&
                numberType != PhoneNumberType.FIXED_LINE_OR_MOBILE)
            || (typeFilter == NumberTypeFilter.FIXED_LINE_OR_UNKNOWN.value &&
                numberType != PhoneNumberType.FIXED_LINE &&
                numberType != PhoneNumberType.FIXED_LINE_OR_MOBILE)
            || (typeFilter == NumberTypeFilter.MOBILE.value && numberType != PhoneNumberType.MOBILE)
            || (typeFilter == NumberTypeFilter.FIXED_LINE.value && numberType != PhoneNumberType.FIXED_LINE)))
            // Formatting happens only after both checks pass, so a non-null result always means a
            // valid number of an accepted type.
            if (!isValidNumber || !isValidType) null else phoneUtil.format(number, numberFormat)
        } catch (e: NumberParseException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }

    public enum class NumberTypeFilter(public val value: Int) {
        ALL(0),
        FIXED_LINE_OR_MOBILE(1),
        MOBILE_OR_UNKNOWN(2),
        FIXED_LINE_OR_UNKNOWN(3),
        MOBILE(4),
        FIXED_LINE(5)
    }

    /**
     * Default callback, so callers that only need the Boolean result need not pass one.
     */
    private object NoOpCallback : (String) -> Unit {
        override fun invoke(p1: String) {
            // Do nothing with the argument.
        }
    }
}
