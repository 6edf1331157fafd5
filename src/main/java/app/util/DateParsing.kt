/*
 * Parses text with a date pattern, and wraps a Date in a Calendar of the default time zone.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Reads the text as a date in the given pattern (English digits); null when it does not match. */
fun String.parseDate(pattern: String): Date? = try {
    // DateFormat.parse reads from the start of the text and ignores anything after a match.
    SimpleDateFormat(pattern, Locale.ENGLISH).parse(this)
} catch (e: ParseException) {
    null
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
