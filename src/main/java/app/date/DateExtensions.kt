/*
 * Caps a date picker's selectable range at the current moment.
 */
package app.date

import com.ixvadex.lotojordan.ui.date.DatePickerFragment
import java.util.Calendar

fun DatePickerFragment.setToNow(): DatePickerFragment {

    setMaxDate(Calendar.getInstance().timeInMillis)

    return this
}
