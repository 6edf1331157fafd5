package app.phone

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

/** Phone number checks and formatting (libphonenumber) for a calling code plus a national number. */
class PhoneHelper(val phoneUtil: PhoneNumberUtil) {

    /** Which numbers count: any valid one, or only those that may be mobile. */
    enum class PhoneType { ALL, MOBILE_OR_UNKNOWN }

    fun isValid(callingCode: String, nationalNumber: String, type: PhoneType): Boolean =
        parse(callingCode, nationalNumber)?.let { isValid(it, type) } == true

    /** The number in E.164 form ("+962791234567"), or null when it is not valid. */
    fun format(callingCode: String, nationalNumber: String, type: PhoneType): String? =
        parse(callingCode, nationalNumber)?.takeIf { isValid(it, type) }
            ?.let { phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }

    /** Splits "+962791234567" into its calling code and national number ("962" to "791234567"). */
    fun splitNumber(number: String): Pair<String, String>? = try {
        val parsed = phoneUtil.parse(number, null)
        parsed.countryCode.toString() to phoneUtil.getNationalSignificantNumber(parsed)
    } catch (e: NumberParseException) {
        null
    }

    private fun parse(callingCode: String, nationalNumber: String): Phonenumber.PhoneNumber? = try {
        phoneUtil.parse("+${callingCode.removePrefix("+")}$nationalNumber", null)
    } catch (e: NumberParseException) {
        null
    }

    private fun isValid(number: Phonenumber.PhoneNumber, type: PhoneType): Boolean =
        phoneUtil.isValidNumber(number) && (type == PhoneType.ALL || phoneUtil.getNumberType(number) in
            setOf(PhoneNumberUtil.PhoneNumberType.MOBILE, PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE, PhoneNumberUtil.PhoneNumberType.UNKNOWN))
}
