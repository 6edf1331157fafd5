package app.date

import com.ixvadex.lotojordan.ui.date.DatePickerFragment
import java.util.Calendar

fun DatePickerFragment.setToNow(): DatePickerFragment {

    val toDate = Calendar.getInstance()
    // Caps selectable dates at the current moment, so future dates cannot be picked.
    setMaxDate(toDate.timeInMillis)

    return this
}
