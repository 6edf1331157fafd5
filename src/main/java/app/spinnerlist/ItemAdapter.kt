/*
 * Shows SearchableItem entries in a RecyclerView as a filterable list. filter replaces
 * visibleItems and redraws every row, and binding reads visibleItems by position. A click reports
 * the item with its index in the unfiltered items, so a filtered row still yields its original
 * position. One row layout is chosen for all rows, depending on whether any item can supply a
 * drawable.
 */
package app.spinnerlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.spinner.SpinnerDrawableFactory

class ItemAdapter<T : SearchableItem>(
    private val items: List<T>,
    private val onItemClick: (T, Int) -> Unit
) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is nullable because simple_list_item_1 rows have no R.id.image view, and it is
         * looked up only on first access.
         */
        val image: ImageView? by lazy { itemView.findViewById(R.id.image) }
        val text: TextView by lazy { itemView.findViewById(android.R.id.text1) }
    }

    private var visibleItems: List<T> = items.toList()

    private val hasImages: Lazy<Boolean> = lazy {
        items.any { it is SpinnerDrawableFactory }
    }

    private fun hasImageItems() = hasImages.value

    private fun handleItemClick(item: T, view: View) = onItemClick(item, items.indexOf(item))

    fun filter(query: String?) {
        // A null query restores the full list. Otherwise only the items whose matches returns true
        // are kept.
        visibleItems = query?.let { items.filter { it.matches(query) } } ?: items.toList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = visibleItems[position]
        holder.text.text = item.getLabel()

        if (item is SpinnerDrawableFactory) {
            holder.image?.visibility = View.VISIBLE
            holder.image?.setImageDrawable(item.createDrawable(holder.itemView.context))
        } else {
            holder.image?.visibility = View.GONE
            holder.image?.setImageDrawable(null)
        }

        holder.itemView.setOnClickListener { handleItemClick(item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (hasImageItems()) {
            R.layout.list_item_with_image
        } else {
            android.R.layout.simple_list_item_1
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount() = visibleItems.size
}
