/*
 * Wraps a non-editable edit text in a TextInputLayout, so taps rather than typing change the date.
 * A tap asks the provider for a FragmentManager and shows a new DatePickerFragment seeded with the
 * hint, the current date and the format. The picker's listener feeds the picked Calendar back
 * through setDate, which stores it and rewrites the text. Nothing opens until
 * setFragmentManagerProvider has been called.
 */
package com.ixvadex.lotojordan.ui.date

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A text field holding a date: a tap opens [DatePickerFragment], and the picked date is written
 * in [dateFormat].
 */
class DateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val input = TextInputEditText(getContext()).apply {
        // TYPE_NULL with no focus and no cursor keeps the keyboard away, leaving the click
        // listener as the only way to change the date.
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isCursorVisible = false
    }

    /**
     * A provider rather than a manager, so the manager is fetched at tap time.
     */
    private var fragmentManagerProvider: (() -> FragmentManager)? = null

    private var onPickerShown: (DatePickerFragment.() -> Unit)? = null

    /**
     * Read when the text is formatted and when a picker is built; changing it does not reformat
     * text already shown.
     */
    var dateFormat: String = "MM/dd/yyyy"

    var currentCalendar: Calendar? = null
        private set

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.setOnClickListener { showPicker() }
    }

    fun setFragmentManagerProvider(provider: () -> FragmentManager) {
        fragmentManagerProvider = provider
    }

    /**
     * Runs on each picker before it is shown, e.g. to set its limits.
     */
    fun setOnPickerShown(block: DatePickerFragment.() -> Unit) {
        onPickerShown = block
    }

    fun setDate(calendar: Calendar?) {
        currentCalendar = calendar
        // English month and day names, matching the validators that parse this text.
        input.setText(calendar?.let { SimpleDateFormat(dateFormat, Locale.ENGLISH).format(it.time) })
    }

    private fun showPicker() {
        // Without a provider, the tap is ignored.
        val fragmentManager = fragmentManagerProvider?.invoke() ?: return
        DatePickerFragment.newInstance(hint?.toString(), currentCalendar?.timeInMillis, false, dateFormat)
            .apply {
                setCalendarListener { setDate(it) }
                onPickerShown?.invoke(this)
            }
            .show(fragmentManager, "date_input_picker")
    }
}
