/*
 * Binds a list of labels to single-choice CheckedTextView rows for the settings popup. The popup
 * sets the items, initial position, padding, mode and listener. Only setItems and refresh rebind
 * rows, so the other setters show only on the next bind.
 */
package popupmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of SettingsMenuPopupWindow: one single-choice row per item, the initial position checked;
 * a tap reports the row's index to the listener.
 */
class SettingsMenuAdapter : RecyclerView.Adapter<SettingsMenuAdapter.ItemHolder>() {

    class ItemHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    /**
     * Labels shown in order. The row index is also the value reported on a tap.
     */
    private var items: List<CharSequence> = emptyList()
    private var initialPosition = 0
    private var listener: ((Int) -> Unit)? = null
    // The popup's layout mode: 0 the list below the anchor, 1 the centered dialog.
    private var mode = 0
    /**
     * Used as both the left and right padding of each row when it is bound.
     */
    private var margin = 0

    fun setItems(items: List<CharSequence>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setInitialPosition(initialPosition: Int) {
        // Only stores the position. Rows already bound keep their old check until refresh() or
        // setItems rebinds them.
        this.initialPosition = initialPosition
    }

    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Stored for the popup to read back through mode(). Binding does not consult it.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun mode(): Int = mode

    /** Horizontal padding of the rows. */
    fun setMargin(margin: Int) {
        this.margin = margin
    }

    /**
     * Rebinds every row, which applies later changes to the initial position or the margin.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.textView.apply {
            text = items[position]
            // Only the initial row is ever checked. A tap reports its index but does not move the
            // check.
            isChecked = position == initialPosition
            // Keeps the layout's own top and bottom padding and sets the same margin on both
            // sides.
            setPadding(margin, paddingTop, margin, paddingBottom)
            // bindingAdapterPosition is read when the tap happens, so the index follows rows that
            // have moved. It is NO_POSITION (-1) if the holder is no longer bound.
            setOnClickListener { listener?.invoke(holder.bindingAdapterPosition) }
        }
    }
}
