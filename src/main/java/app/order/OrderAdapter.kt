/*
 * Shows a list of order entries in a RecyclerView with two row layouts, one for GridEntry and one
 * for PriceEntry, each with a delete button that reports its entry through onDelete.
 * getItemViewType maps the entry's subtype to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the entry back and binds it. updateItems computes a
 * DiffUtil diff against the adapter's own list, then replaces that list and dispatches the
 * changes. Each grid bind rebuilds a wrapping Flow of ball images inside the row.
 */
package app.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BallItemBinding
import app.binding.OrderBouquetItemBinding
import app.binding.OrderGridItemBinding
import app.model.BallImage
import app.model.Entry
import app.model.GridEntry
import app.model.PriceEntry
import app.resources3.dpIntToPx
import coil.imageLoader
import coil.request.ImageRequest
import com.ixvadex.lotojordan.R

class OrderAdapter(
        items: List<Entry>,
        private val onDelete: (Entry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private mutable copy of the constructor list, so updateItems can clear and refill it
     * without changing the caller's list.
     */
    private val items = items.toMutableList()

    companion object {
        // define view types
        private const val gridViewType = 1

        private const val bouquetViewType = 2
    }

    override fun getItemCount(): Int = items.size

    // Returns an integer value which will be used as the
    // type for current item
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                // if item is grid item
            is GridEntry -> gridViewType
            // if item is bouquet item
            is PriceEntry -> bouquetViewType
        }

    /**
     * Only the two values from getItemViewType reach here, so any other viewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            gridViewType -> {
                val binding = OrderGridItemBinding.inflate(layoutInflater, parent, false)
                GridViewHolder(binding)
            }

            // bouquet view
            bouquetViewType -> {
                val binding = OrderBouquetItemBinding.inflate(layoutInflater, parent, false)
                BouquetViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid order type: $viewType")
        }
    }

    /**
     * The diff must be calculated while items still holds the old list, because the callback reads
     * old positions from it. The list must then be replaced before dispatchUpdatesTo, so
     * getItemCount already reports the new size when the notifications arrive.
     */
    fun updateItems(newItems: List<Entry>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = items[oldPos]
                val newItem = newItems[newPos]
                // Contents match only for the same id and subtype with equal price and grid, or
                // equal price and quantity. For example, a PriceEntry with id 5 whose quantity
                // goes from 2 to 3 stays the same item but is reported as changed and rebound.
                return oldItem.id == newItem.id && ((oldItem is GridEntry && newItem is GridEntry
                        && oldItem.price == newItem.price && oldItem.grid == newItem.grid)
                        || (oldItem is PriceEntry && newItem is PriceEntry
                        && oldItem.price == newItem.price && oldItem.quantity == newItem.quantity))
            }
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            // Rows are the same item only when the subtype and the id both match. A GridEntry and
            // a PriceEntry that share an id therefore count as a removal plus an insertion.
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                    (items[oldPos] is GridEntry && newItems[newPos] is GridEntry
                            || (items[oldPos] is PriceEntry && newItems[newPos] is PriceEntry))
                            && items[oldPos].id == newItems[newPos].id
        })
        items.clear()
        items += newItems
        diff.dispatchUpdatesTo(this)
    }

    // bind correct values to each view
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GridViewHolder -> {
                // The holder class follows getItemViewType, so the entry at this position is an
                // GridEntry.
                val grid = items[position] as GridEntry
                holder.bindGrid(grid)
                // The listener is set again on every bind, so a recycled holder reports the entry
                // it now shows and not an earlier one.
                holder.setOnDeleteListener { onDelete(grid) }
            }
            is BouquetViewHolder -> {
                val bouquet = items[position] as PriceEntry
                holder.bindBouquet(bouquet)
                holder.setOnDeleteListener { onDelete(bouquet) }
            }
        }
    }

    // hold the view which shows the grid order
    // in a scrollable list
    class GridViewHolder(private val binding: OrderGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindGrid(item: GridEntry) {
            with(binding.root.context) {
                // A null name falls back to the formatted "basic" label, and the price is wrapped
                // in parentheses.
                binding.typeText.text = item.name ?: getString(R.string.type__format, getString(R.string.basic))
                binding.drawPriceText.text = "(${item.price})"
            }
            binding.gridLayout.setGrid(item.gridImages)
        }

        fun setOnDeleteListener(onDelete: () -> Unit) {
            binding.deleteButton.setOnClickListener { onDelete() }
        }

        /**
         * Rebuilds the whole row content on every bind. removeAllViews drops the Flow and the
         * balls left by a previously bound entry, so only one view carries R.id.ballsFlow.
         */
        private fun ConstraintLayout.setGrid(gridImages: List<BallImage?>) {
            removeAllViews()

            val flow = Flow(context).apply {
                id = R.id.ballsFlow
                layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                setOrientation(Flow.HORIZONTAL)
                setWrapMode(Flow.WRAP_CHAIN)
                setFirstHorizontalBias(0f)
                setFirstHorizontalStyle(Flow.CHAIN_PACKED)
                setHorizontalBias(0f)
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setHorizontalGap(context.dpIntToPx(1))
                setVerticalGap(context.dpIntToPx(1))
            }

            // clear the flow's constraints
            // and connect it to the edges of the parent layout
            ConstraintSet().apply {
                clone(this@setGrid)
                // Every constraint on flow.id is cleared before its four sides are connected, so
                // only the parent-edge links remain in the set.
                clear(flow.id, TOP)
                clear(flow.id, BOTTOM)
                clear(flow.id, START)
                clear(flow.id, END)
                connect(flow.id, TOP, ConstraintSet.PARENT_ID, TOP)
                connect(flow.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
                connect(flow.id, START, ConstraintSet.PARENT_ID, START)
                connect(flow.id, END, ConstraintSet.PARENT_ID, END)
            }.applyTo(this)

            addView(flow)

            // The 10 is only an initial capacity, and the list grows if there are more images.
            val ids = ArrayList<Int>(10)

            gridImages
                    .forEach {
                        // Inflated without attaching, because the root is added to the layout
                        // explicitly further down.
                        val ballBinding = BallItemBinding.inflate(LayoutInflater.from(context), this, false)

                        ballBinding.run {
                            ballImageView.run {
                                // A null entry in gridImages passes null data to the request, and
                                // the view still takes its slot in the Flow.
                                context.imageLoader.enqueue(
                                        ImageRequest.Builder(context)
                                                .data(it?.selected)
                                                .target(this)
                                                .size(context.dpIntToPx(42)).build()
                                )
                            }

                            // Each ball needs a unique id so the Flow can reference it.
                            root.id = View.generateViewId()

                            ids += root.id

                            this@setGrid.addView(root)
                        }
                    }

            // The Flow lays out the referenced views in this array's order, which follows the
            // order of gridImages.
            flow.referencedIds = ids.toIntArray()

            // after configuration complete, request a relayout so that we can have the correct
            // alignment
            post { requestLayout() }
        }
    }

    // hold the view which shows the bouquet order
    // in a scrollable list
    class BouquetViewHolder(private val binding: OrderBouquetItemBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * The name falls back to the formatted "bouquet" label, and quantity fills the grid-count
         * string.
         */
        fun bindBouquet(item: PriceEntry) {
            item.run {
                with(binding.root.context) {
                    binding.typeText.text = name ?: getString(R.string.type__format, getString(R.string.bouquet))
                    binding.drawPriceText.text = "($price)"
                    binding.numberOfGridsText.text = getString(R.string.number_of_grids__format, quantity)
                }
            }
        }

        /**
         * This works like the grid holder's listener and is rebound on every bind by
         * onBindViewHolder.
         */
        fun setOnDeleteListener(onDelete: () -> Unit) {
            binding.deleteButton.setOnClickListener { onDelete() }
        }
    }
}
