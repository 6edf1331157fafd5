/*
 * Shows a list of prize results. Once the view exists, it subscribes to the view model's winners
 * data and then asks the view model to load. Every list it receives is bound into the recycler
 * view, one row per PrizeResult, each holding a circle-cropped image and text fields.
 */
package com.ixvadex.lotojordan.features.winners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import app.binding.WinnersFragmentBinding
import app.binding.WinnerItemBinding
import decoration.SpacingItemDecoration
import app.base.inflateBinding as bindingInflateRoot
import app.model.PrizeResult
import app.recycler.InboxViewHolder
import app.recycler.recyclerAdapter
import app.base.InjectableFragment
import app.whatsapp.viewmodel.WinnersViewModel
import app.resources3.dpIntToPx
import androidx.fragment.app.viewModels as fragmentViewModel
import app.lifecycle.observe

class WinnersFragment : InjectableFragment<WinnersFragmentBinding>() {

    private val viewModel: WinnersViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bindingInflateRoot(container, WinnersFragmentBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before load means a value the load publishes straight away still reaches
        // this observer.
        observeWinners()
        viewModel.load()
    }

    private fun observeWinners() {
        // The safe call drops an emission that arrives when the view binding is not available, so
        // nothing is bound to a torn-down view.
        observe(viewModel.winnersLiveData) { winners -> bindingOrNull?.bindWinners(winners) }
    }

    private fun WinnersFragmentBinding.bindWinners(winners: List<PrizeResult>) {
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spaceBetweenItems = resources.dpIntToPx(30),
                spaceHorizontal = resources.dpIntToPx(14)
            )
        )
        // A new adapter is built from a mutable copy of each received list and installed on the
        // recycler view, replacing the previous one.
        recyclerAdapter(winners.toMutableList()) {
            createViewHolder { parent, _ -> InboxViewHolder(WinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
            bindHolder { holder, position ->
                val binding = (holder as InboxViewHolder<*>).binding as WinnerItemBinding
                val item = items[position]
                binding.image.load(item.image) {
                    transformations(CircleCropTransformation())
                    // Binding the request to viewLifecycleOwner ties it to the view's lifecycle
                    // rather than the fragment's.
                    lifecycle(viewLifecycleOwner)
                }
                binding.nameText.setText(item.name)
                binding.amountText.setText(item.amount)
                binding.drawNumberText.setText(item.drawNumber)
                binding.dateText.setText(item.date)
                binding.rankText.setText(item.rank)
                binding.posText.setText(item.pos)
            }
        }.also { recyclerView.adapter = it }
    }

}
