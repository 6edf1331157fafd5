/*
 * Two pieces of state are kept in step: the selection index and the field's text. setSelection is
 * the one path that changes both and notifies the listener; the dialog opened by a tap calls it
 * with the tapped row. Setting a new adapter resets only the index. selectedItem reads through the
 * current adapter, so it is null whenever the index is out of that adapter's range.
 */
package com.ixvadex.lotojordan.ui.spinner

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ListAdapter
import android.widget.ListView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field with a label and error text that picks one item of [adapter]: a tap opens the
 * items as a single-choice list, and the chosen item's text fills the field.
 */
class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val input = TextInputEditText(getContext()).apply {
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isCursorVisible = false
    }

    /**
     * Setting an adapter clears the selection; the field keeps its text (a screen may set the
     * adapter again around a value it shows).
     */
    var adapter: ListAdapter? = null
        set(value) {
            field = value
            // Writes the backing property directly, so the listener is not told about the reset.
            selection = ListView.INVALID_POSITION
        }

    var onItemSelectedListener: OnSpinnerItemSelectedListener? = null

    var selection: Int = ListView.INVALID_POSITION
        private set

    val selectedItem: Any?
        get() = adapter?.takeIf { selection in 0 until it.count }?.getItem(selection)

    val text: CharSequence
        get() = input.text ?: ""

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.setOnClickListener { showItems() }
    }

    fun setText(text: CharSequence?) {
        input.setText(text)
    }

    /**
     * A position outside the adapter (e.g. -1) clears the selection.
     */
    fun setSelection(position: Int) {
        val items = adapter
        // A missing adapter takes the same clearing path as an out-of-range position.
        if (items == null || position !in 0 until items.count) {
            selection = ListView.INVALID_POSITION
            input.text = null
            onItemSelectedListener?.onNothingSelected(this)
            return
        }
        selection = position
        input.setText(items.getItem(position)?.toString())
        // Passes null as the view because no list row is involved; the id comes from the adapter.
        onItemSelectedListener?.onItemSelected(this, null, position, items.getItemId(position))
    }

    private fun showItems() {
        val items = adapter ?: return
        MaterialAlertDialogBuilder(context)
            .setTitle(hint)
            .setSingleChoiceItems(items, selection) { dialog, which ->
                setSelection(which)
                dialog.dismiss()
            }
            .show()
    }
}
