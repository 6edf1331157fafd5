/*
 * Lets the user pick a game offer, choose balls from a sideways-scrolling grid of ball images, and
 * send the chosen set to favourites or to an order. On view creation it asks GridViewModel for the
 * offers. When they arrive, the first offer becomes the current game unless one is already set,
 * and ball images are requested. When the images arrive, the grid adapter is built and the row of
 * chosen balls is drawn, and every later selection change redraws that row. The view model's
 * currentGame decides how many balls make a complete selection, and its favourites and order
 * results clear the selection.
 */
package com.ixvadex.lotojordan.features.draw

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.models.GameOffer
import app.lifecycle.observeData
import app.lifecycle.observe as observeList
import app.lifecycle.observeWithLoading
import androidx.fragment.app.viewModels as vm
import app.ui.binding.throttleClick
import coil.imageLoader
import coil.load
import coil.size.Size
import com.ixvadex.lotojordan.R
import app.binding.BallItemBinding
import app.binding.BallSeparatorBinding
import app.binding.NewGridBinding
import ui.dialog.ButtonDialogBuilder
import app.order2.GridViewModel
import app.order2.ImageSelectionAdapter
import app.base.InjectableFragment
import app.base.inflateBinding
import helpers.GridHelper
import java.util.Locale
import app.model.BallImage
import app.resources3.dpIntToPx as dpToPx

class NewGridFragment : InjectableFragment<NewGridBinding>() {

    private val viewModel by vm<GridViewModel>()

    /**
     * Built on first use, which happens inside the ball-images callback, after the view exists, so
     * viewLifecycleOwner is available.
     */
    private val gridHelper by lazy { GridHelper(requireContext(), viewLifecycleOwner) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(container, NewGridBinding::inflate, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()

        binding?.apply {
            clearGridButton.throttleClick {
                gridAdapter?.clearSelection()
            }
            // Needs a login and a selection whose size equals game.numbers exactly; with a 6-ball
            // game, 5 or 7 chosen balls bring up the dialog instead.
            addToFavoriteButton.throttleClick {
                if (redirectIfNotLoggedIn()) return@throttleClick
                val adapter = gridAdapter ?: return@throttleClick
                val game = viewModel.currentGame
                if (game != null && adapter.getSelectedKeys().size == game.numbers) {
                    viewModel.addToFavorites(adapter.getSelectedKeys())
                } else {
                    activity?.let { activity ->
                        ButtonDialogBuilder(activity).apply {
                            setMessage(R.string.please_select_the_balls)
                            setPositiveButton(R.string.close, null)
                            show()
                        }
                    }
                }
            }
            quickPickButton.throttleClick {
                gridAdapter?.selectRandom()
            }
        }

        // Every emission of the offer list rebinds the picker and asks for ball images again.
        observeList(viewModel.grids) { grids ->
            binding?.bindTypes(grids)
        }

        observeWithLoading(viewModel.ballImages, binding!!.contentLL) { ballsMap ->
            binding?.apply {
                // Only keys up to 32 reach the grid and the chosen row; a map keyed 1 to 40 loses
                // keys 33 to 40.
                val filteredBalls = ballsMap.filterKeys { it <= 32 }
                setupGrid(filteredBalls)
                // The chosen row starts empty until the adapter reports a selection.
                renderBalls(emptyList(), filteredBalls)
                // Shaking the device does a quick pick, the same as quickPickButton.
                gridHelper.onShake { gridAdapter?.selectRandom() }
                // Wired here rather than with the other buttons, so add and next only act once the
                // grid adapter exists.
                addButton.throttleClick { onAddClick() }
                nextButton.throttleClick { onNextClick() }
            }
        }

        observeData(viewModel.message) { message ->
            showMaterialMessageDialog(message)
        }

        observeData(viewModel.favoritesResult) {
            gridAdapter?.clearSelection()
        }

        // Clearing before navigating means the grid is empty if the user comes back to this
        // screen.
        observeData(viewModel.orderResult) {
            gridAdapter?.clearSelection()
            navigateToOrders()
        }

        viewModel.loadGrids()
    }

    private fun NewGridBinding.bindTypes(grids: List<GameOffer>) {
        playTypePicker.setOnClickListener {
            showTypePicker(grids)
        }

        // An offer the user already picked is kept when the list is emitted again.
        if (viewModel.currentGame == null) {
            grids.firstOrNull()?.let { selectType(it) }
        }

        viewModel.loadBallImages()
    }

    private fun showTypePicker(grids: List<GameOffer>) {
        activity?.let { activity ->
            ButtonDialogBuilder(activity).apply {
                // unicodeWrap isolates the price's text direction, so it reads correctly next to
                // right-to-left text.
                val format = BidiFormatter.getInstance(Locale.getDefault())
                val context = requireContext()
                val items = grids.map {
                    "${getString(R.string.numbers__format, it.numbers)} ${format.unicodeWrap(it.priceFormatted)}"
                }
                // Items are built in the same order as grids, so the tapped index selects the
                // matching offer.
                setAdapter(
                    ArrayAdapter(
                        context,
                        R.layout.support_simple_spinner_dropdown_item,
                        items
                    )
                ) { _, which ->
                    selectType(grids[which])
                }
                setPositiveButton(R.string.cancel, null)
                show()
            }
        }
    }

    /**
     * The current game is set first, so a later setupGrid and the selection checks use the new
     * ball count.
     */
    private fun selectType(grid: GameOffer) {
        viewModel.currentGame = grid
        // Before ball images load, the adapter is null and these calls do nothing; setupGrid then
        // reads the count from currentGame.
        gridAdapter?.clearSelection()
        gridAdapter?.setMaxSelection(viewModel.currentGame?.numbers ?: 0)

        binding?.let {
            it.selectedTypeText.text = getString(R.string.numbers__format, grid.numbers)
            it.selectedTypePriceText.text = grid.priceFormatted
        }
    }

    /**
     * Read from the RecyclerView each time; null before setupGrid runs or after the binding is
     * gone.
     */
    private val gridAdapter: ImageSelectionAdapter?
        get() = binding?.gridRV?.adapter as? ImageSelectionAdapter

    private fun onAddClick() {
        if (redirectIfNotLoggedIn()) return
        val adapter = gridAdapter ?: return

        val game = viewModel.currentGame
        if (game != null && adapter.getSelectedKeys().size == game.numbers) {
            viewModel.addToOrder(adapter.getSelectedKeys())
        } else {
            activity?.let { activity ->
                ButtonDialogBuilder(activity).apply {
                    setMessage(R.string.please_select_the_balls)
                    setPositiveButton(R.string.close, null)
                    show()
                }
            }
        }
    }

    /**
     * A complete selection is added to the order with the extra flag set, and the orderResult
     * observer then navigates. Anything else skips adding and goes straight to the orders screen,
     * without a dialog.
     */
    private fun onNextClick() {
        if (redirectIfNotLoggedIn()) return
        val adapter = gridAdapter ?: return

        val game = viewModel.currentGame
        if (game != null && adapter.getSelectedKeys().size == game.numbers) {
            viewModel.addToOrder(adapter.getSelectedKeys(), true)
        } else {
            navigateToOrders()
        }
    }

    private fun NewGridBinding.setupGrid(ballsMap: Map<Int, BallImage>) {
        // With horizontal orientation, the 10 spans are rows, so items fill columns of 10 and
        // scroll sideways. Reverse layout starts them from the end side.
        gridRV.layoutManager = object : GridLayoutManager(
            gridRV.context,
            10,
            RecyclerView.HORIZONTAL, true,
        ) {

            // Each cell takes a quarter of the grid's width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                binding?.let {
                    // A 400 px wide grid gives 100 px cells. Returning true makes the layout
                    // manager accept the params it just changed.
                    lp?.width = it.gridRV.width / 4
                }
                return true
            }
        }

        // With no current game, the adapter starts with a count of 0.
        val expectedCount = viewModel.currentGame?.numbers ?: 0
        // The adapter hands back the selected keys, and the chosen row is redrawn from them.
        gridRV.adapter =
            ImageSelectionAdapter(ballsMap, expectedCount) { selection ->
                renderBalls(selection, ballsMap)
            }
    }

    private fun NewGridBinding.renderBalls(selection: List<Int>, ballsMap: Map<Int, BallImage>) {
        // Selected keys with no image in the map are dropped.
        ballsLayout.setGrid(selection.mapNotNull { ballsMap[it] })
    }

    /**
     * Rebuilds the chosen row from scratch on every call: all children are removed, a new Flow is
     * added, and one view is inflated per ball.
     */
    private fun ConstraintLayout.setGrid(balls: List<BallImage>) {
        removeAllViews()

        val flow = Flow(context).apply {
            // A fixed id lets the constraint set address the Flow; removeAllViews runs first, so
            // only one view holds it.
            id = R.id.ballsFlow
            // MATCH_PARENT in both directions, so the Flow can centre the packed chain across the
            // whole layout.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setOrientation(Flow.HORIZONTAL)
            setWrapMode(Flow.WRAP_CHAIN)
            setFirstHorizontalBias(0.5F)
            setFirstHorizontalStyle(ConstraintSet.CHAIN_PACKED)
            setHorizontalBias(0.5F)
            setHorizontalStyle(ConstraintSet.CHAIN_PACKED)
            setHorizontalGap(context.dpToPx(2))
            setVerticalGap(context.dpToPx(2))
        }
        val constraintSet = ConstraintSet().apply {
            clone(this@setGrid)

            // Any earlier constraints for the Flow id are cleared, and all four sides are then
            // tied to the parent.
            clear(flow.id, ConstraintSet.TOP)
            clear(flow.id, ConstraintSet.BOTTOM)
            clear(flow.id, ConstraintSet.START)
            clear(flow.id, ConstraintSet.END)

            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraintSet.applyTo(this)
        addView(flow)

        // A full set of seven balls gets a separator before the last ball
        val ballsWithAdd = balls.toMutableList<Any>().apply {
            // Seven balls get Unit inserted at index 6, giving six balls, a separator, then the
            // last ball; six or eight balls get no separator.
            if (size == 7) {
                add(size - 1, Unit)
            }
        }
        // Each view gets a generated id and is added to the layout, and the ids keep list order,
        // which is the order the Flow lays them out.
        val ids = ballsWithAdd.map { item ->
            if (item is BallImage) {
                BallItemBinding.inflate(
                    LayoutInflater.from(context),
                    this@setGrid,
                    false
                )
                    .also {
                        // Loads item.selected through the context's shared Coil image loader at a
                        // fixed 33 dp square.
                        val imageLoader = it.ballImageView.context.imageLoader
                        val sizePx = it.ballImageView.context.dpToPx(33)
                        it.ballImageView.load(item.selected, imageLoader) {
                            size(Size(sizePx, sizePx))
                        }
                        it.root.id = View.generateViewId()
                        addView(it.root)
                    }.root.id
            } else {
                BallSeparatorBinding.inflate(
                    LayoutInflater.from(context),
                    this@setGrid,
                    false
                )
                    .also {
                        it.root.id = View.generateViewId()
                        addView(it.root)
                    }.root.id
            }
        }
        flow.referencedIds = ids.toIntArray()
        // Posting asks for one more layout pass after the current one, once the new children and
        // Flow references are in place.
        this@setGrid.post { requestLayout() }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // The cart shows only when logged in; the account icon is tinted yellow when
                // logged in and white otherwise.
                menu.findItem(R.id.cartAction).isVisible = session.isLoggedIn
                MenuItemCompat.setIconTintList(
                    menu.findItem(R.id.accountAction),
                    ColorStateList.valueOf(
                        if (session.isLoggedIn) {
                            ContextCompat.getColor(requireContext(), R.color.accountYellow)
                        } else {
                            Color.WHITE
                        }
                    )
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.cartAction -> {
                        // Navigates only when redirectIfNotLoggedIn returns false, the same way
                        // the click handlers stop when it returns true.
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            // Navigates only while this screen is the current destination, so a
                            // repeated tap after leaving does nothing.
                            if (navController.currentDestination?.id == R.id.newGridFragment) {
                                navController.navigate(R.id.myOrderFragment)
                            }
                        }
                    }

                    R.id.accountAction -> {
                        if (!redirectIfNotLoggedIn()) {
                            val navController = findNavController()
                            if (navController.currentDestination?.id == R.id.newGridFragment) {
                                navController.navigate(R.id.myAccountFragment)
                            }
                        }
                    }

                    else -> return false
                }
                // Cart and account are reported as handled; other items return false so other menu
                // handlers can take them.
                return true
            }
        }, viewLifecycleOwner)
    }

    /**
     * Shared by the order result and the next button, with the same current-destination guard as
     * the menu.
     */
    private fun navigateToOrders() {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.newGridFragment) {
            navController.navigate(R.id.myOrderFragment)
        }
    }
}
