/*
 * Shows ticket grids as rows, each with a checkbox and a wrapping row of ball images, and keeps a
 * multi-selection. The selection lives in selectedItems and is matched by ticketId. Binding reads
 * the selection to set the checkbox. A checkbox change calls updateSelection, which edits the list
 * and rebinds that row. selectAll switches between all rows and none. Ball views are built again
 * on every bind inside a ConstraintLayout Flow.
 */
package app.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding.BallItemBinding
import app.binding.ItemFavoriteGridBinding
import app.model.BallImage
import app.model.TicketGrid
import app.resources3.dpIntToPx
import coil.load
import coil.size.Size
import com.ixvadex.lotojordan.R

class NumberGridAdapter(
    items: List<TicketGrid>,
) : RecyclerView.Adapter<NumberGridAdapter.ViewHolder>() {

    /**
     * Copied with toMutableList, so later changes to the caller's list don't reach the adapter.
     */
    private val items = items.toMutableList()

    private val selectedItems = mutableListOf<TicketGrid>()
    /**
     * Returns the live list, not a copy, so callers see later selection changes.
     */
    val getSelectedItems get() = selectedItems

    // Selects every item, or clears the selection when everything is already selected.
    fun selectAll() {
        // Only the counts are compared. With 5 items and 5 selected, the selection is cleared;
        // with 3 selected, all 5 are selected.
        if (items.size == selectedItems.size) {
            selectedItems.clear()
            // Every row is refreshed so each checkbox rebinds to the new state.
            notifyItemRangeChanged(0, items.size)
        } else {
            selectedItems.clear()
            selectedItems.addAll(items)
            notifyItemRangeChanged(0, items.size)
        }
    }

    class ViewHolder(
        private val binding: ItemFavoriteGridBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            grid: TicketGrid,
            selected: Boolean,
            onToggle: (Boolean) -> Unit,
        ) {
            binding.checkbox.apply {
                // The listener is detached first; otherwise setting isChecked on a recycled row
                // would fire the previous item's onToggle.
                setOnCheckedChangeListener(null)
                isChecked = selected
                setOnCheckedChangeListener { _, isChecked -> onToggle(isChecked) }
            }

            bindBalls(binding.gridLayout, grid.gridImages)
        }

        private fun bindBalls(
            gridLayout: ConstraintLayout,
            imageUrls: List<BallImage?>,
        ) {
            // Holders are recycled, so the previous grid's Flow and balls are removed before
            // building new ones.
            gridLayout.removeAllViews()

            // Flow places its referenced views in a horizontal chain that wraps onto new lines.
            // The chain is packed to the start, with 1dp gaps.
            val flow = Flow(gridLayout.context).apply {
                id = R.id.ballsFlow
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                setOrientation(Flow.HORIZONTAL)
                setWrapMode(Flow.WRAP_CHAIN)
                setFirstHorizontalBias(0f)
                setFirstHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                setHorizontalBias(0f)
                setHorizontalStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED)
                setHorizontalGap(context.dpIntToPx(1))
                setVerticalGap(context.dpIntToPx(1))
            }

            // The layout's constraints are cloned, then the Flow id is pinned to all four parent
            // edges.
            val constraints = ConstraintSet().apply { clone(gridLayout) }
            constraints.clear(flow.id, ConstraintSet.TOP)
            constraints.clear(flow.id, ConstraintSet.BOTTOM)
            constraints.clear(flow.id, ConstraintSet.START)
            constraints.clear(flow.id, ConstraintSet.END)
            constraints.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraints.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.applyTo(gridLayout)

            gridLayout.addView(flow)

            // Each ball is inflated unattached, loaded at 33dp square and given a generated id. It
            // is added to the layout, and its id is collected for the Flow. A null BallImage
            // passes null to load.
            val referencedIds = imageUrls.map { url ->
                val ballItem = BallItemBinding.inflate(
                    LayoutInflater.from(gridLayout.context),
                    gridLayout,
                    false
                )

                val ballSize = ballItem.ballImageView.context.dpIntToPx(33)
                ballItem.ballImageView.load(url?.selected) {
                    size(Size(ballSize, ballSize))
                }

                ballItem.root.id = View.generateViewId()
                gridLayout.addView(ballItem.root)
                ballItem.root.id
            }

            // Flow positions only the views whose ids are listed here.
            flow.referencedIds = referencedIds.toIntArray()

            // The layout request is posted so it runs after the current work on the main thread.
            gridLayout.post {
                gridLayout.requestLayout()
            }
        }
    }

    private fun updateSelection(grid: TicketGrid, selected: Boolean) {
        // An index of -1 means the grid is not in items, and the call changes nothing.
        val currentIndex = items.indexOfFirst { it.ticketId == grid.ticketId }
        if (currentIndex != -1) {
            if (selected) {
                // Keeps at most one entry per ticketId, even if a toggle repeats.
                if (selectedItems.none { it.ticketId == grid.ticketId }) {
                    selectedItems.add(grid)
                }
            } else {
                selectedItems.removeAll { it.ticketId == grid.ticketId }
            }
            // Rebinds the row so its checkbox matches the selection.
            notifyItemChanged(currentIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFavoriteGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // A tap anywhere on the content toggles the checkbox, which reaches updateSelection
            // through the listener set in bind.
            contentLayout.setOnClickListener {
                checkbox.toggle()
            }
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Matched by ticketId, like updateSelection.
        val selected = selectedItems.any { it.ticketId == item.ticketId }
        holder.bind(item, selected) { isChecked ->
            updateSelection(item, isChecked)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
