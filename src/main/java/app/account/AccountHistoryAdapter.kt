/*
 * Shows account history entries as RecyclerView rows and asks for the next page while the last
 * rows are being bound. Rows come from the list given to submitList. DiffUtil matches rows by
 * order number and then compares them with equals. Whatever is stored in page is handed unchanged
 * to onLoadMore, because the adapter never reassigns it. Each holder fills in text and an icon and
 * decides per item whether the row is clickable.
 */
package app.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAccountHistoryBinding
import app.model.AccountHistory
import app.model.PagedResult
import coil.load

class AccountHistoryAdapter(var page: PagedResult<AccountHistory>, private val onLoadMore: (PagedResult<AccountHistory>) -> Unit, private val onClick: (AccountHistory) -> Unit) : ListAdapter<AccountHistory, AccountHistoryAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AccountHistory>() {
            // Two entries with the same order number count as one row, so changed fields trigger a
            // rebind rather than a remove and insert.
            override fun areItemsTheSame(oldItem: AccountHistory, newItem: AccountHistory) =
                oldItem.orderNumber == newItem.orderNumber

            override fun areContentsTheSame(oldItem: AccountHistory, newItem: AccountHistory) =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, onClick)
        // Request the next page once one of the last rows is bound
        if (position >= currentList.lastIndex - 1) onLoadMore(page)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAccountHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemAccountHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: AccountHistory,
            onClick: (AccountHistory) -> Unit
        ) {
            binding.orderNumberText.text = item.orderNumber
            binding.dateText.text = item.date
            binding.typeText.text = item.typeText

            // The image request is tied to the lifecycle owner found on the row's view tree.
            binding.typeImage.load(item.typeImage) {
                lifecycle(binding.root.findViewTreeLifecycleOwner())
            }

            binding.amountText.text = item.amount

            // Rows with this slug keep their layout space but hide the amount icon. The listener
            // is cleared explicitly because a recycled holder would otherwise keep the previous
            // item's click handler.
            if (item.slug == "user-wallet-whatsapp") {
                binding.amountImage.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)
            } else {
                binding.amountImage.visibility = View.VISIBLE
                binding.root.setOnClickListener { onClick(item) }
            }
        }
    }
}
