/*
 * Adapter base that holds a list and reports its size as the item count.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ListItemScope<T>(val items: List<T> = mutableListOf()) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun getItemCount(): Int = items.size
}
