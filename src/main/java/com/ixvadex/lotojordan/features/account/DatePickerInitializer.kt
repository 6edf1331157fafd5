/*
 * Sets a date picker to the current date; the profile screen runs this each time its birth-date
 * picker opens.
 */
package com.ixvadex.lotojordan.features.account

import com.ixvadex.lotojordan.ui.date.DatePickerFragment
import app.date.setToNow

internal object DatePickerInitializer {
    fun applyPickerStyle(datePicker: DatePickerFragment) {
        datePicker.setToNow()
    }
}
