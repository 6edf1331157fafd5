/*
 * Shows the latest draw result under a banner carousel and adds the shared cart and account menu
 * to the host activity. onViewCreated wires the previous-results button, subscribes to the view
 * model's banner and latest-result streams, and only then asks the view model to load both. Each
 * emission goes to bindBanners or bindResult, and both are skipped once the view binding is gone.
 * bindResult draws the balls through setGrid, which rebuilds the ball container from scratch every
 * time: a ConstraintLayout Flow helper plus one child view per ball.
 */
package com.ixvadex.lotojordan.features.results

import android.content.ActivityNotFoundException
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import api.models.ImageData
import app.model.BallImage
import app.ui.binding.throttleClick
import app.base.inflateBinding
import app.intent.openUrlInBrowser as openUrl
import coil.load
import coil.size.Size
import com.ixvadex.lotojordan.R
import app.binding.BallItemBinding
import app.binding.BallSeparatorBinding
import app.binding.BannerItemBinding
import app.binding.ResultsBinding
import kotlin.time.Duration.Companion.seconds
import ui.banner.populateIndicators
import ui.banner.setupAsAutoScrollBanner
import app.recycler.InboxViewHolder
import app.recycler.recyclerAdapter
import results.DrawResult
import app.base.InjectableFragment
import results.ResultsViewModel
import app.resources3.dpIntToPx as dpToPx
import app.lifecycle.observe
import app.lifecycle.observeWithLoading
import androidx.fragment.app.viewModels as viewModel

class ResultsFragment : InjectableFragment<ResultsBinding>() {

    private val viewModel by viewModel<ResultsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, ResultsBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is registered against viewLifecycleOwner, so it is removed when this view
        // is destroyed, and it must be added after the view exists.
        setupMenu()

        bindingOrNull?.apply {
            viewPreviousResultsButton.throttleClick {
                findNavController().navigate(ResultsFragmentDirections.toPreviousResults())
            }
        }

        // The banners fill the banner pager, and the latest result fills the draw result.
        // The loading state is shown on the banner container.
        observeWithLoading(viewModel.banners, requireBinding().bannerLayout) {
            bindingOrNull?.apply {
                bindBanners(it)
            }
        }
        observe(viewModel.latestResult) {
            bindingOrNull?.apply {
                bindResult(it)
            }
        }
        // Both observers are attached before these loads are requested.
        viewModel.getBanner()
        viewModel.loadLatestResult()
    }

    private fun ResultsBinding.bindBanners(images: List<ImageData>) {
        // One indicator is created per image, and the page callback below selects the indicator at
        // the same index as the page; with three images on page 1, only the second indicator is
        // selected.
        bannerIndicatorContainer.populateIndicators(images.size)

        // A new adapter is built on each banner emission, over a mutable copy of the image list.
        bannerPager.adapter = recyclerAdapter(images.toMutableList()) {
            createViewHolder { parent, _ ->
                val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InboxViewHolder(binding)

            }
            bindHolder { holder, position ->
                val binding = (holder as InboxViewHolder<*>).binding as BannerItemBinding
                // The items here are the ImageData entries passed in, so the cast matches the list
                // handed to the adapter.
                val data = items[position] as ImageData
                binding.image.load(data.image) {
                    // Coil starts the request only once the view's lifecycle is started and
                    // cancels it when that lifecycle is destroyed.
                    lifecycle(viewLifecycleOwner)
                }
            }
        }
        bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for ((index, view) in bannerIndicatorContainer.children.withIndex()) {
                    view.isSelected = index == position
                }
            }
        })
        // The pager is handed a 3.5-second duration for its automatic scrolling.
        bannerPager.setupAsAutoScrollBanner(3.5.seconds)
    }

    private fun ResultsBinding.bindResult(result: DrawResult) {
        drawNumberText.text = getString(R.string.draw_number__format, result.drawNumber)
        drawDateText.text = result.drawDate
        // Each new result replaces the whole ball grid, not just the balls that changed.
        ballsLayout.setGrid(result.grid)

        // The status doubles as the video URL, so the card is hidden when it is null or empty.
        watchVideoCard.visibility = if (result.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        result.status?.let { url ->
            watchVideoCard.throttleClick {
                // If no app can open the URL, the exception is swallowed and the tap does nothing.
                try {
                    openUrl(url)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

    private fun setupMenu() {
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_main, menu)
            override fun onPrepareMenu(menu: Menu) {
                // The cart item is visible only to logged-in users, and the account icon is tinted
                // accountYellow when logged in and white otherwise.
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                MenuItemCompat.setIconTintList(
                    menu.findItem(R.id.accountAction),
                    ColorStateList.valueOf(if (session.isLoggedIn) ContextCompat.getColor(requireContext(), R.color.accountYellow) else Color.WHITE)
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.cartAction -> {
                        // Navigation happens only when redirectIfNotLoggedIn returns false.
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            // Navigating only while this screen is the current destination means a
                            // second tap that arrives after the first navigation has already left
                            // is ignored.
                            if (navController.currentDestination?.id == R.id.resultsFragment) {
                                navController.navigate(R.id.myOrderFragment)
                            }
                        }
                    }
                    R.id.accountAction -> {
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.resultsFragment) {
                                navController.navigate(R.id.myAccountFragment)
                            }
                        }
                    }
                    else -> return false
                }
                return true
            }
        }, viewLifecycleOwner)
    }

    private fun ConstraintLayout.setGrid(numbers: List<BallImage>) {
        // Clearing the container first stops a new result from stacking on the previous grid.
        removeAllViews()

        // A horizontal flow that wraps into new rows, each row a packed chain centred by its 0.5
        // bias, with 2dp gaps between balls and between rows.
        val flow = Flow(context).apply {
            id = R.id.ballsFlow
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setOrientation(Flow.HORIZONTAL)
            setWrapMode(Flow.WRAP_CHAIN)
            setFirstHorizontalBias(0.5f)
            setFirstHorizontalStyle(ConstraintSet.CHAIN_PACKED)
            setHorizontalBias(0.5f)
            setHorizontalStyle(ConstraintSet.CHAIN_PACKED)
            setHorizontalGap(context.dpToPx(2))
            setVerticalGap(context.dpToPx(2))
        }

        // The set starts from the layout's current constraints, drops any anchors it holds for the
        // flow id, and then pins that id to all four parent edges.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.clear(flow.id, TOP)
        constraintSet.clear(flow.id, BOTTOM)
        constraintSet.clear(flow.id, START)
        constraintSet.clear(flow.id, END)

        constraintSet.connect(flow.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(flow.id, BOTTOM, PARENT_ID, BOTTOM)
        constraintSet.connect(flow.id, START, PARENT_ID, START)
        constraintSet.connect(flow.id, END, PARENT_ID, END)

        constraintSet.applyTo(this)

        addView(flow)

        // The list is typed Any so that Unit can sit among the balls as a separator marker. With
        // seven balls at indices 0..6, inserting at lastIndex 6 gives [b1..b6, Unit, b7], which
        // has eight entries.
        val items: MutableList<Any> = numbers.toMutableList()

        // with seven balls, a separator goes in front of the last one
        if (items.size == 7) items.add(items.lastIndex, Unit)

        // The map keeps list order, so the order of the referenced ids, and therefore the order in
        // the chain, matches the ball order with the separator in place.
        val referencedIds = items.map {
            when (it) {
                is BallImage -> {
                    val ball = BallItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
                        // The image is requested at 33dp square, so Coil decodes at that size.
                        val length = ballImageView.context.dpToPx(33)
                        ballImageView.load(it.selected) {
                            size(Size(length, length))
                        }
                    }

                    // Flow finds its members by id, so each inflated root needs its own generated
                    // id before it is referenced.
                    ball.root.id = View.generateViewId()
                    addView(ball.root)
                    ball.root.id
                }
                else -> {
                    val separator = BallSeparatorBinding.inflate(LayoutInflater.from(context), this, false)
                    separator.root.id = View.generateViewId()

                    addView(separator.root)
                    separator.root.id
                }
            }
        }

        // Only views whose ids are listed here are laid out by the flow.
        flow.referencedIds = referencedIds.toIntArray()

        // A layout pass is requested on the next message, after all children and referenced ids
        // are in place.
        post { requestLayout() }
    }
}
