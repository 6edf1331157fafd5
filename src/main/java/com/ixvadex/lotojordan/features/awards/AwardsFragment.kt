/*
 * Shows a list of prize awards under an HTML message, with data from AwardsViewModel. The fragment
 * observes awardsState once the view exists. Each emission sets the message and rebuilds the list
 * adapter from that state's awards, and a null award list shows as an empty list. The load is
 * requested only after the observer is registered.
 */
package com.ixvadex.lotojordan.features.awards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.AwardItemBinding
import app.binding.AwardsBinding
import decoration.SpacingItemDecoration
import app.lifecycle.observe
import app.text.fromHtml
import app.base.inflateBinding as wrapWithLoading
import api.models.PrizeInfo
import app.recycler.InboxViewHolder
import app.recycler.RecyclerAdapterBuilder
import app.resources3.dpIntToPx
import app.viewmodel2.AwardsViewModel
import app.base.InjectableFragment

class AwardsFragment : InjectableFragment<AwardsBinding>() {

    private val viewModel by viewModels<AwardsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = wrapWithLoading(container, AwardsBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is applied only while binding is non-null.
        observe(viewModel.awardsState) {
            binding?.apply {
                // A null text clears the message. trim drops whitespace, such as line breaks, that
                // HTML parsing leaves at the ends.
                messageText.text = it.text?.fromHtml()?.trim()
                renderAwards(it.awards.orEmpty())
            }
        }
        viewModel.loadAwards()
    }

    private fun AwardsBinding.renderAwards(awards: List<PrizeInfo.Award>) {
        awardsList.apply {
            // Each emission builds a fresh adapter from a copy of the awards list.
            adapter = RecyclerAdapterBuilder<PrizeInfo.Award>().apply {
                items(awards.toMutableList())
                createViewHolder { parent, _ ->
                    val itemBinding = AwardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    InboxViewHolder(itemBinding)
                }
                bindHolder { holder, position ->
                    val binding = (holder as InboxViewHolder<*>).binding as AwardItemBinding
                    // items is the builder's list, indexed by adapter position.
                    val item = items[position]
                    binding.awardTitleText.text = item.title
                    binding.awardPrizeText.text = item.text
                    binding.awardBottomText.text = item.bottomText
                }
            }.build()
            // 34dp between awards and 18dp at the sides, converted to pixels for this display.
            val topPadding = context.dpIntToPx(34)
            val bottomPadding = context.dpIntToPx(18)
            addItemDecoration(SpacingItemDecoration(topPadding, bottomPadding))
        }
    }
}
