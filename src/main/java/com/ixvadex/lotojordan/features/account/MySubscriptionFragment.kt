/*
 * Lists the user's subscriptions and opens a details dialog when a row is tapped. The view model's
 * subscription results are observed before loading is triggered. Each result rebuilds the list
 * adapter through the recyclerAdapter builder. Each row shows the order number, the subscription
 * date and the number of draws. The dialog adds the grid count, the remaining draws and the end
 * date.
 */
package com.ixvadex.lotojordan.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.MySubscriptionFragmentBase
import app.account.SubscriptionsViewModel
import app.recycler.InboxViewHolder
import app.recycler.recyclerAdapter
import app.binding.MySubscriptionBinding
import app.binding.SubscriptionItemBinding
import app.base.inflateBinding
import app.model.Subscription
import app.lifecycle.observe
import androidx.fragment.app.viewModels
import com.ixvadex.lotojordan.R
import java.text.SimpleDateFormat
import java.util.Locale
import ui.dialog.ButtonDialogBuilder

class MySubscriptionFragment : MySubscriptionFragmentBase<MySubscriptionBinding>() {
    private val viewModel: SubscriptionsViewModel by viewModels()

    private val dateFormat by lazy { SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(container, MySubscriptionBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(liveData = viewModel.getSubscriptionsResult()) { items ->
            val binding = binding ?: return@observe
            buildAdapter(binding, items)
        }
        viewModel.loadSubscriptions()
    }

    private fun buildAdapter(binding: MySubscriptionBinding, items: List<Subscription>) {
        val recycler = binding.historyRV
        // A new adapter is built for every emission. Only one row type exists, because the view
        // type argument is ignored.
        recycler.adapter = recyclerAdapter(items) {
            createViewHolder { parent, _ ->
                InboxViewHolder(
                    SubscriptionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ))
            }
            bindHolder { holder, position ->
                val itemBinding = (holder as InboxViewHolder<*>).binding as SubscriptionItemBinding
                // this.items names the builder receiver's list, not the items parameter of
                // buildAdapter.
                val item = this.items[position]
                itemBinding.orderNumberText.text = item.orderNumber
                itemBinding.subscriptionDateText.text = item.subscriptionDate
                itemBinding.numberOfDrawsText.text = item.numberOfDraws.toString()
                // Every bind sets the listener again, so a recycled row opens the subscription now
                // at its position.
                itemBinding.root.setOnClickListener {
                    showDetails(item)
                }
            }
        }
    }

    private fun showDetails(item: Subscription) {
        activity?.let { activity ->
            ButtonDialogBuilder(activity).run {
                setTitle(R.string.my_subscription)
                // Builds six labelled lines from format strings, turning the numeric counts into
                // text first. The lines are joined with a blank line between each pair.
                setMessage(listOf(
                    getString(R.string.order_number__format, item.orderNumber),
                    getString(
                        R.string.number_of_grids__alt_format,
                        item.numberOfGrids.toString()
                    ),
                    getString(R.string.subscription_date__format, item.subscriptionDate),
                    getString(R.string.number_of_draws__format, item.numberOfDraws.toString()),
                    getString(
                        R.string.number_of_remaining_draws__format,
                        item.remainingDraws.toString()
                    ),
                    getString(R.string.end_date__format, item.endDate)
                ).joinToString("\n\n"))
                // Condensed styling keeps the six-line message compact inside the dialog.
                setCondensed(true)
                setPositiveButton(R.string.close, null)
                show()
            }
        }
    }

}
