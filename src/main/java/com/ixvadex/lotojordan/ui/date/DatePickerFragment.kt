/*
 * Shows a dialog with day, month and year spinners plus a text preview, and reports the picked
 * date through listeners. newInstance (also reached through Builder) stores the title, the date
 * parts, the clear-button flag and the format pattern in the arguments bundle. onCreateDialog
 * reads that bundle, inflates the layout and hands it to DatePickerViews. DatePickerViews keeps
 * the spinners consistent: each change recomputes the day ceiling for the month and applies the
 * min/max limits, then redraws the preview. Months are 0–11 in the bundle and in the public
 * setters, but 1–12 inside DatePickerViews.
 */
package com.ixvadex.lotojordan.ui.date

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixvadex.lotojordan.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Spinner-based date picker with optional min/max limits.
 */
class DatePickerFragment : DialogFragment() {

    /**
     * Limits in epoch milliseconds, where null means unbounded. They are kept here so limits set
     * before the views exist can still be applied in onCreateDialog.
     */
    private var minDate: Long? = null
    private var maxDate: Long? = null

    /**
     * Invoked on OK with a cleared Calendar that holds only the picked year, month and day, so its
     * time of day is midnight in the default zone.
     */
    private var calendarListener: ((Calendar) -> Unit)? = null
    /**
     * Receives the month in the 0–11 range and is invoked before calendarListener.
     */
    private var onDateSetListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    /**
     * Reachable only through the neutral button, which exists only when the "clear_button"
     * argument is true.
     */
    private var clearListener: (() -> Unit)? = null

    /**
     * Non-null only between onCreateDialog and onDestroyView. The setters use safe calls, so while
     * it is null they only update the arguments or fields.
     */
    private var pickers: DatePickerViews? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title")
        // The fallbacks apply only when the whole bundle is null; a missing key in an existing
        // bundle yields Bundle's default of 0.
        val year = arguments?.getInt("year") ?: 1970
        // The stored month is Calendar's 0–11, so adding 1 gives the picker's 1–12; for example, a
        // stored 1 (February) becomes 2.
        val month = (arguments?.getInt("month") ?: 0) + 1
        val day = arguments?.getInt("day") ?: 1

        val hasClearButton = arguments?.getBoolean("clear_button") ?: false

        // A throwaway FrameLayout parent with attachToRoot false lets the root's layout params
        // resolve without attaching the view; setView attaches it to the dialog.
        val contentView = layoutInflater.inflate(
            R.layout.date_picker_spinner_numbers,
            FrameLayout(requireContext()),
            false
        )
        pickers = DatePickerViews(contentView)

        // The negative button has a null listener, so it only dismisses the dialog.
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity(), R.style.DatePickerSpinnerDialogTheme)
            .setTitle(title ?: getString(R.string.dp_s__select_date))
            .setView(contentView)
            .setPositiveButton(R.string.dp_s__ok) { dialog, which -> onPositiveClicked(dialog, which) }
            .setNegativeButton(R.string.dp_s__cancel, null)

        if (hasClearButton) {
            dialogBuilder.setNeutralButton(R.string.dp_s__clear) { dialog, which -> onClearClicked(dialog, which) }
        }

        val dialog = dialogBuilder.create()

        // The format must be set before setDate, because setDate ends in refreshDate, which
        // formats the preview text.
        pickers?.setDateFormat(createDateFormat())
        pickers?.setDate(year = year, month = month, day = day)

        // The limits are applied after the date so that updateLimits compares them with the
        // selected value and can move the spinners onto the bound.
        pickers?.setMinDate(minDate?.let { Calendar.getInstance().apply { timeInMillis = it } })
        pickers?.setMaxDate(maxDate?.let { Calendar.getInstance().apply { timeInMillis = it } })

        return dialog
    }

    /**
     * Sets selected date.
     *
     * @param Int year
     * @param Int month [0 - 11] range
     * @param Int day
     */
    fun setDate(year: Int, month: Int, day: Int) {
        // Calendar months start from 0 and callers use the [0 - 11] range,
        // while the month picker works with [1 - 12].
        arguments?.apply {
            // These write only into an existing bundle; if arguments is null, only live pickers
            // change.
            putInt("year", year)
            putInt("month", month)
            putInt("day", day)
        }

        // For example, setDate(2024, 1, 29) stores month 1 and shows February 29 in the spinners.
        pickers?.setDate(year, month + 1, day)
    }

    /**
     * The fields are read in the passed calendar's own time zone.
     */
    fun setCalendar(calendar: Calendar) {
        setDate(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            day = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Stores the raw millis for a later onCreateDialog. If the views already exist, it converts
     * them to a default-zone Calendar and applies it at once; null removes the ceiling.
     */
    fun setMaxDate(date: Long?) {
        maxDate = date
        val calendar = maxDate?.let { timeInMillis ->
            Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        }
        pickers?.setMaxDate(calendar)
    }

    fun setCalendarListener(onCalendarDateSetListener: ((Calendar) -> Unit)?) {
        calendarListener = onCalendarDateSetListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the holder so it does not keep the destroyed view hierarchy alive.
        pickers = null
    }

    private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
        val calendar = Calendar.getInstance().apply {
            // clear() resets every field, including the time of day, before the three picked
            // values are set.
            clear()

            set(Calendar.YEAR, pickers?.getYearPicker()?.value ?: 0)
            // Calendar months start from 0, while the month picker works with [1 - 12].
            set(Calendar.MONTH, (pickers?.getMonthPicker()?.let { it.value - 1 } ?: 0))
            set(Calendar.DAY_OF_MONTH, pickers?.getDayPicker()?.value ?: 0)
        }

        // Reading the fields back gives the month in 0–11, the same range setDate accepts.
        onDateSetListener?.invoke(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        calendarListener?.invoke(calendar)
    }

    private fun onClearClicked(dialog: DialogInterface, which: Int) {
        clearListener?.invoke()
    }

    private fun createDateFormat(): DateFormat {
        // The pattern comes from the "date_format" argument and is formatted in the English
        // locale, matching the English month names shown in the spinner.
        return SimpleDateFormat(arguments?.getString("date_format") ?: "", Locale.ENGLISH)
    }

    class Builder {
        /**
         * With the default pattern, February 29, 2024 previews as "Feb 29, 2024".
         */
        private var dateFormat = "MMM d, yyyy"
        fun setDateFormat(dateFormat: String) {
            this.dateFormat = dateFormat
        }

        private var clearButton = false
        /**
         * build passes date as stored; while it is null, newInstance uses the current moment.
         */
        private var date: Long? = null
        private var title: String? = null
        fun build(): DatePickerFragment {
            return newInstance(title, date, clearButton, dateFormat)
        }

        fun setTitle(title: String?) {
            this.title = title
        }
    }

    companion object {
        fun newInstance(
            title: String?,
            date: Long?,
            clearButton: Boolean,
            dateFormat: String
        ): DatePickerFragment {
            // Starts at the current moment in the default zone and is replaced by date when one is
            // given.
            val calendar = Calendar.getInstance()
            date?.let { millis -> calendar.timeInMillis = millis }

            return DatePickerFragment().apply {
                // The month is stored in 0–11 as Calendar reports it; onCreateDialog adds 1.
                arguments = bundleOf(
                    "title" to title,
                    "year" to calendar.get(Calendar.YEAR),
                    "month" to calendar.get(Calendar.MONTH),
                    "day" to calendar.get(Calendar.DAY_OF_MONTH),
                    "clear_button" to clearButton,
                    "date_format" to dateFormat
                )
            }
        }
    }

    /**
     * Holds day/month/year pickers and also responsible for picker values relations.
     * E.g. if month is February and year is not leap - it disables the ability to pick 29 Feb.
     */
    private class DatePickerViews(private val view: View) {

        private val yearPicker: NumberPicker = view.findViewById(R.id.yearPicker)

        private val monthPicker: NumberPicker = view.findViewById(R.id.monthPicker)

        private val dayPicker: NumberPicker = view.findViewById(R.id.dayPicker)

        private val dateText: TextView = view.findViewById(R.id.dateText)

        /**
         * A reused scratch calendar that refreshDate fills from the spinners to compare against
         * the limits.
         */
        private val calendar = Calendar.getInstance()

        /**
         * Bounds as Calendars; null means no limit on that side.
         */
        private var minCalendar: Calendar? = null
        private var maxCalendar: Calendar? = null

        private var dateFormat: DateFormat? = null

        init {
            // These are the floors used when no minimum limit is set; updateLimits restores the
            // same values when the minimum is removed.
            yearPicker.minValue = 1
            monthPicker.minValue = 1
            // The day minimum is 1, the first day of any month. The ceiling
            // stays 0 until setDate or a month/year change sets it from monthDayLimits.
            dayPicker.minValue = 1
            // [1 - 31] would be filled later
            yearPicker.wrapSelectorWheel = false
            monthPicker.wrapSelectorWheel = false
            dayPicker.wrapSelectorWheel = false

            // NumberPicker shows displayedValues[value - minValue], so this array must stay
            // aligned with monthPicker.minValue, which is why refreshDate slices it.
            monthPicker.displayedValues = monthNames

            // Years are unbounded above until a maximum limit lowers this.
            yearPicker.maxValue = Int.MAX_VALUE

            // NumberPicker fires these only on user changes, not on programmatic value
            // assignments, so setDate calls refreshDate itself.
            yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                onYearChanged(picker, oldVal, newVal)
            }
            monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                onMonthChanged(picker, oldVal, newVal)
            }
            dayPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                onDayChanged(picker, oldVal, newVal)
            }
        }

        private fun onYearChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
            // Recomputes the day ceiling for the selected month. With February chosen, 2023 gives
            // 28 and 2024 gives 29. If the ceiling drops below the current day, NumberPicker pulls
            // the day down to it.
            when (monthPicker.value) {
                2 -> {
                    val monthDayLimit = monthDayLimits[2] ?: 0
                    dayPicker.maxValue = if (newVal % 4 == 0) {
                        monthDayLimit + 1
                        // February has 29 days for leap years
                    } else {
                        monthDayLimit
                    }
                }
                else -> dayPicker.maxValue = monthDayLimits[monthPicker.value] ?: 0
            }

            refreshDate()
        }

        private fun onMonthChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
            // For example, moving from January 31 to April sets the ceiling to 30, and the day is
            // clamped to 30.
            val monthDayLimit = monthDayLimits[newVal] ?: 0
            dayPicker.maxValue = when {
                newVal == 2 && yearPicker.value % 4 == 0 -> {
                    // February has 29 days for leap years
                    monthDayLimit + 1
                }
                else -> {
                    monthDayLimit
                }
            }

            refreshDate()
        }

        private fun onDayChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
            // The day has no dependent spinners, so only the limits and the preview need
            // refreshing.
            refreshDate()
        }

        private fun updateDateText(year: Int, month: Int, day: Int) {
            // Starts from the current moment, so only the date fields are overwritten; the format
            // pattern decides what is shown.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                // Calendar months start from 0, while the month picker works with [1 - 12].
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
            }
            dateText.text = dateFormat?.format(calendar.time)
        }

        private fun updateLimits() {
            // With a minimum set, the year floor becomes the minimum's year. An earlier selection
            // jumps to the minimum through setDate, whose refreshDate also applies the maximum;
            // that is why the early return is enough.
            minCalendar?.let { minCal ->
                val currentCal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, yearPicker.value)
                    set(Calendar.MONTH, monthPicker.value - 1)
                    set(Calendar.DAY_OF_MONTH, dayPicker.value)
                }

                yearPicker.minValue = minCal.get(Calendar.YEAR)
                if (currentCal.before(minCal)) {
                    // if current date is under min limit => set spinners to minimum available date
                    setDate(
                        year = minCal.get(Calendar.YEAR),
                        month = minCal.get(Calendar.MONTH) + 1,
                        day = minCal.get(Calendar.DAY_OF_MONTH)
                    )
                    return
                } else {
                    refreshDate()
                }
            } ?: run {
                // Without a minimum, every floor returns to 1.
                yearPicker.minValue = 1
                monthPicker.minValue = 1
                dayPicker.minValue = 1
            }

            // For example, with a maximum of 2025-03-10 and a selection of 2025-06-01, after() is
            // true and the spinners move to 2025, 3, 10.
            maxCalendar?.let { maxCal ->
                val currentCal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, yearPicker.value)
                    set(Calendar.MONTH, monthPicker.value - 1)
                    set(Calendar.DAY_OF_MONTH, dayPicker.value)
                }

                yearPicker.maxValue = maxCal.get(Calendar.YEAR)
                if (currentCal.after(maxCal)) {
                    // if current date is above max limit => set spinners to maximum available date
                    setDate(
                        year = maxCal.get(Calendar.YEAR),
                        month = maxCal.get(Calendar.MONTH) + 1,
                        day = maxCal.get(Calendar.DAY_OF_MONTH)
                    )
                } else {
                    refreshDate()
                }
            } ?: run {
                // Without a maximum, the full ranges are restored and the day ceiling is
                // recomputed for the selected month.
                yearPicker.maxValue = Int.MAX_VALUE
                monthPicker.maxValue = 12
                val monthDayLimit = monthDayLimits[monthPicker.value] ?: 0
                dayPicker.maxValue = if (monthPicker.value == 2 && yearPicker.value % 4 == 0) {
                    // February has 29 days for leap years
                    monthDayLimit + 1
                } else {
                    monthDayLimit
                }
            }
        }

        /**
         * Call on picker changes to update corresponding limits and edges.
         * e.g. once another year is selected, it should change month limits, and if there is a bondage with month limit, then day limit.
         */
        private fun refreshDate() {
            calendar.set(Calendar.YEAR, yearPicker.value)

            // - 1 is needed because Android month indecies started from 0
            calendar.set(Calendar.MONTH, monthPicker.value - 1)

            calendar.set(Calendar.DAY_OF_MONTH, dayPicker.value)

            minCalendar?.let { minCal ->
                when (calendar.get(Calendar.YEAR)) {
                    // In the minimum's year, earlier months are hidden by raising
                    // monthPicker.minValue, and the names are sliced to start at that month. For a
                    // March minimum, minValue becomes 3 and the names shown run from Mar to Dec.
                    // The floor is raised before the shorter array is set, because the array must
                    // always cover maxValue - minValue + 1 entries.
                    minCal.get(Calendar.YEAR) -> {
                        monthPicker.minValue = minCal.get(Calendar.MONTH) + 1

                        monthPicker.displayedValues =
                            monthNames.copyOfRange(minCal.get(Calendar.MONTH), monthNames.size)

                        // The day floor is raised only inside the minimum's month itself.
                        dayPicker.minValue = when (calendar.get(Calendar.MONTH)) {
                            minCal.get(Calendar.MONTH) -> minCal.get(Calendar.DAY_OF_MONTH)
                            else -> 1
                        }
                    }
                    else -> {
                        // The full array goes in before minValue drops to 1, so it always covers
                        // the widened range.
                        monthPicker.displayedValues = monthNames
                        monthPicker.minValue = 1
                        dayPicker.minValue = 1
                    }
                }

                // update internal calendar month and day, because month names list may be changed due to minimally available date limit
                calendar.set(Calendar.MONTH, monthPicker.value - 1)
                calendar.set(Calendar.DAY_OF_MONTH, dayPicker.value)
            }

            maxCalendar?.let { maxCal ->
                when (calendar.get(Calendar.YEAR)) {
                    maxCal.get(Calendar.YEAR) -> {
                        // In the maximum's year, later months are cut off. displayedValues is left
                        // alone because the array only has to cover at least the range. The day
                        // ceiling is capped only in the maximum's own month; other months keep
                        // their current ceiling.
                        monthPicker.maxValue = maxCal.get(Calendar.MONTH) + 1
                        dayPicker.maxValue = when {
                            // month that corresponds to calendar month of max date
                            monthPicker.value - 1 == maxCal.get(Calendar.MONTH) -> maxCal.get(Calendar.DAY_OF_MONTH)
                            else -> dayPicker.maxValue
                        }
                    }
                    else -> monthPicker.maxValue = 12 // 12 is a number of months
                }

                // update internal calendar month and day, because month names list may be changed due to maximum available date limit
                calendar.set(Calendar.MONTH, monthPicker.value - 1)
                calendar.set(Calendar.DAY_OF_MONTH, dayPicker.value)
            }

            // The preview reads the spinners directly, not the scratch calendar.
            updateDateText(
                yearPicker.value,
                monthPicker.value,
                dayPicker.value
            )
        }

        /**
         * Read by onPositiveClicked to build the result.
         */
        fun getDayPicker(): NumberPicker {
            return dayPicker
        }

        fun getMonthPicker(): NumberPicker {
            return monthPicker
        }

        fun getYearPicker(): NumberPicker {
            return yearPicker
        }

        /**
         * Sets current selected date.
         *
         * @param year [1 - MAX_INT]
         * @param month [1 - 12] range
         * @param day [1 - 31]
         */
        fun setDate(year: Int, month: Int, day: Int) {
            // With wrapping off, NumberPicker clamps an out-of-range value to the current min/max.
            yearPicker.value = year

            // The ceiling is raised to 12 first, so a month above a previous maximum is not
            // clamped away.
            monthPicker.maxValue = 12
            monthPicker.value = month

            // The day ceiling comes from the month, and years divisible by 4 get 29 days in
            // February. For example, (2023, 2, 30) sets the ceiling to 28, and the day is clamped
            // to 28.
            dayPicker.maxValue = when {
                // February has 29 days for leap years
                (month == 2 && year % 4 == 0) -> {
                    val monthDayLimit = monthDayLimits[month] ?: 0
                    monthDayLimit + 1
                }
                else -> {
                    monthDayLimits[month] ?: 0
                }
            }
            dayPicker.value = day

            // Needed because the programmatic value changes above do not fire the change
            // listeners.
            refreshDate()
        }

        fun setDateFormat(format: DateFormat) {
            dateFormat = format
        }

        fun setMaxDate(max: Calendar?) {
            // Stores the bound and reapplies both limits to the current selection.
            maxCalendar = max
            updateLimits()
        }

        fun setMinDate(min: Calendar?) {
            // Stores the bound and reapplies both limits to the current selection.
            minCalendar = min
            updateLimits()
        }

        companion object {
            /**
             * Day counts keyed by the 1-based month. February's 28 is raised to 29 in years
             * divisible by 4 wherever it is used.
             */
            private val monthDayLimits = mapOf(
                1 to 31, // Jan
                2 to 28, // Feb
                3 to 31,
                4 to 30,
                5 to 31,
                6 to 30,
                7 to 31,
                8 to 31,
                9 to 30,
                10 to 31,
                11 to 30,
                12 to 31
            )

            /**
             * English abbreviations in which index 0 is month 1, matching the spinner's 1–12
             * values when minValue is 1.
             */
            private val monthNames =
                arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        }
    }
}
