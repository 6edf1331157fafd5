/*
 * Shows products as single-choice rows with a radio button and keeps at most one of them selected.
 * Tapping a row checks its radio, whose listener calls back into the adapter. The adapter then
 * records the new selection, redraws the old and new rows by position, and notifies the caller.
 * Selection is matched by product id rather than object identity.
 */
package app.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.models.Product
import app.binding.BouquetChoiceBinding

class BouquetAdapter(
    private val items: List<Product>,
    private val onSelected: (Product) -> Unit
) : RecyclerView.Adapter<BouquetAdapter.BouquetViewHolder>() {

    private var selectedItem: Product? = null

    private fun onSelectedInternal(item: Product) {
        // The old row is looked up by id; the result is -1 when nothing was selected or the id is
        // not in items, and then no old row is redrawn.
        val oldIndex = selectedItem?.let { selected ->
            items.indexOfFirst { it.id == selected.id }
        } ?: -1

        selectedItem = item

        val newIndex = items.indexOfFirst { it.id == item.id }
        if (oldIndex != -1) notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)

        onSelected(item)
    }

    fun clearSelection() {
        val oldIndex = selectedItem?.let { selected ->
            items.indexOfFirst { it.id == selected.id }
        } ?: -1

        selectedItem = null

        if (oldIndex != -1) notifyItemChanged(oldIndex)
    }

    fun getSelectedItem(): Product? = selectedItem

    class BouquetViewHolder(private val binding: BouquetChoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Product, selected: Boolean, onSelected: (Product) -> Unit) {
            binding.apply {
                bouquetText.text = item.title
                bouquetPriceText.text = item.priceFormatted
                // The listener is removed before isChecked is set, so binding a recycled row does
                // not fire onSelected for it.
                bouquetRadio.setOnCheckedChangeListener(null)
                bouquetRadio.isChecked = selected

                bouquetRadio.setOnCheckedChangeListener { _, _ ->
                    onSelected(item)
                }

                root.setOnClickListener {
                    checkOnClick(binding, it)
                }
            }
        }

        private fun checkOnClick(binding: BouquetChoiceBinding, it: View?) {
            // Checking the radio fires its listener, which selects the item. An already checked
            // radio raises no change event, so tapping the selected row again does nothing.
            binding.bouquetRadio.isChecked = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BouquetViewHolder {
        val binding = BouquetChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BouquetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BouquetViewHolder, position: Int) {
        val item = items[position]
        holder.bind(
            item = item,
            selected = selectedItem?.id == item.id
        ) {
            onSelectedInternal(it)
        }
    }

    override fun getItemCount() = items.size
}
