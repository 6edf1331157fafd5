/*
 * Shows past draws: a picker dialog lists every draw, and the chosen draw's result is drawn as a
 * row of ball images plus a prize table. Data comes from PreviousResultsViewModel. onViewCreated
 * subscribes to the draw list, the selected draw and the result detail, then calls loadAllDraws to
 * start loading. A draw can be chosen from the picker, or once from the navigation argument.
 * Either way the choice goes back through viewModel.selectDraw, and the view model's later
 * emissions drive the bindings. Each bind clears and rebuilds its container, so a new result
 * replaces the old views.
 */
package com.ixvadex.lotojordan.features.results

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import coil.load
import coil.size.Size
import com.google.android.material.divider.MaterialDivider
import com.ixvadex.lotojordan.R
import app.binding.BallItemBinding
import app.binding.BallSeparatorBinding
import app.binding.PreviousResultsBinding
import app.binding.PreviousResultHeaderBinding
import app.binding.PreviousResultPrizeBinding
import app.dialogs.DialogBuilder
import app.intent.openUrlInBrowser
import app.model.BallImage
import app.model.DrawHeader
import app.model.DrawResult
import app.resources3.dpIntToPx
import app.resources3.dpToPx
import app.ui.binding.throttleClick
import androidx.fragment.app.viewModels as fragmentViewModel
import app.lifecycle.observe as observeFragment
import app.lifecycle.observeWithLoading
import results.PreviousResultsArgs
import results.PreviousResultsViewModel
import app.base.InjectableFragment
import app.base.inflateBinding as inflateBindingView

class PreviousResultsFragment : InjectableFragment<PreviousResultsBinding>() {

    private val viewModel: PreviousResultsViewModel by fragmentViewModel()

    private val args: PreviousResultsArgs by navArgs()

    /**
     * Makes the navigation-argument selection happen at most once per fragment instance, even when
     * allDraws emits again. It is set after the first attempt, even if no draw matched.
     */
    private var initialSelectionDone = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBindingView(container, PreviousResultsBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragment(viewModel.allDraws) { draws ->
            val binding = bindingOrNull ?: return@observeFragment

            // The click listener is set again on every emission, so the picker always shows the
            // latest list.
            bindPicker(binding, draws)

            // Check for arguments and select draw if provided and not yet selected
            if (!initialSelectionDone && args.drawNumber != null) {
                // Example: if args.drawNumber is a number that no draw has, find returns null and
                // nothing is selected, but the flag below is still set, so later lists are not
                // searched again.
                val targetDraw = draws.find { it.number == args.drawNumber }
                if (targetDraw != null) {
                    viewModel.selectDraw(targetDraw)
                }
                initialSelectionDone = true
            }
        }

        viewModel.selectedDraw.observe(viewLifecycleOwner) { draw ->
            bindingOrNull?.selectedDrawDateText?.text = "${draw.date} (${draw.number})"
        }

        observeWithLoading(viewModel.resultDetail, requireBinding().drawResultLayout) { result ->
            bindingOrNull?.let { binding -> bindResult(binding, result) }
        }

        // Starts loading the draw list; the observers registered above render what it produces.
        viewModel.loadAllDraws()
    }

    private fun bindPicker(binding: PreviousResultsBinding, draws: List<DrawHeader>) {
        binding.drawPicker.throttleClick { showDrawPicker(draws) }
    }

    private fun showDrawPicker(list: List<DrawHeader>) {
        // Labels use the same "date (number)" shape as selectedDrawDateText and keep the list
        // order, so a dialog index maps straight back: tapping the third row selects list[2].
        val listData = list.map { "${it.date} (${it.number})" }
        // When activity is null, no dialog is built and show is never called.
        activity?.let {
            DialogBuilder(it)
                .apply {
                    setAdapter(
                        ArrayAdapter(
                            context,
                            R.layout.support_simple_spinner_dropdown_item,
                            listData
                        )
                    ) { dialogInterface, which ->
                        dialogInterface.dismiss()
                        viewModel.selectDraw(list[which])
                    }
                    setNegativeButton(R.string.close, null)
                }
                .create()
        }?.show()
    }

    private fun bindResult(binding: PreviousResultsBinding, result: DrawResult) = with(binding) {
        drawNumberText.text = getString(R.string.draw_number__format, result.drawNumber)
        drawDateText.text = result.drawDate
        ballsLayout.setGrid(result.grid)
        // Hidden for both null and empty links. A listener is attached only for a non-null link.
        watchVideoButton.isVisible = result.youtubeLink.isNullOrEmpty().not()
        result.youtubeLink?.let { videoPath ->
            watchVideoButton.throttleClick {
                try {
                    // If no app can handle the link, the exception is swallowed and the tap does
                    // nothing.
                    openUrlInBrowser(videoPath)
                } catch (exp: ActivityNotFoundException) {
                    // ignore
                }
            }
        }
        // An empty prize map hides the whole prize section instead of leaving rows from an earlier
        // draw on screen.
        if (result.prizes.isNotEmpty()) {
            bindPrizes(binding, result.prizes)
        } else {
            hidePrizes(binding)
        }
    }

    private fun ConstraintLayout.setGrid(balls: List<BallImage>) {
        // Removes the previous Flow and ball views first. Without this, each result would add
        // another Flow carrying the same id, R.id.ballsFlow.
        removeAllViews()

        val flow = Flow(context).apply {
            id = R.id.ballsFlow
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setOrientation(Flow.HORIZONTAL)
            setWrapMode(Flow.WRAP_CHAIN)
            setFirstHorizontalBias(0.5f)
            setFirstHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalBias(0.5f)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalGap(context.dpIntToPx(2))
            setVerticalGap(context.dpIntToPx(2))
        }

        // Pins the Flow to all four parent edges before it is added. It then spans the layout, and
        // the 0.5 biases set above centre each wrapped row.
        ConstraintSet().apply {
            clone(this@setGrid)
            clear(flow.id, ConstraintSet.TOP)
            clear(flow.id, ConstraintSet.BOTTOM)
            clear(flow.id, ConstraintSet.START)
            clear(flow.id, ConstraintSet.END)
            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@setGrid)
        }
        addView(flow)

        // with seven balls, a separator is placed before the last one
        val items = balls.toMutableList<Any>()
        // Example: seven balls b1 to b7 become b1 to b6, Unit, b7, because adding at lastIndex 6
        // inserts before the last element. Any other count gets no separator.
        if (items.size == 7) {
            items.add(items.lastIndex, Unit)
        }

        // Flow positions its children by id, so each ball or separator gets a freshly generated
        // id. The order of viewIds is the order on screen.
        val viewIds = items.map { item ->
            if (item is BallImage) {
                val ballBinding = BallItemBinding.inflate(LayoutInflater.from(context), this, false)
                val ballImageView = ballBinding.ballImageView
                val sizePx = ballImageView.context.dpIntToPx(33)
                // Loads the item's selected image at a fixed 33dp square, matching the ball cell
                // size.
                ballImageView.load(item.selected) {
                    size(Size(sizePx, sizePx))
                }
                ballBinding.root.id = View.generateViewId()
                val viewId = ballBinding.root.id
                addView(ballBinding.root)
                viewId
            } else {
                val separatorBinding = BallSeparatorBinding.inflate(LayoutInflater.from(context), this, false)
                separatorBinding.root.id = View.generateViewId()
                val viewId = separatorBinding.root.id
                addView(separatorBinding.root)
                viewId
            }
        }
        // The ids are assigned only after all children have been added, so the Flow references
        // views that already exist in this layout.
        flow.referencedIds = viewIds.toIntArray()

        // Posting the request defers the layout to a later pass of the main thread, after the new
        // children and Flow references are in place.
        post { requestLayout() }
    }

    private fun hidePrizes(binding: PreviousResultsBinding) {
        binding.drawPrizesContent.isVisible = false
    }

    private fun bindPrizes(binding: PreviousResultsBinding, prizes: Map<String, DrawResult.Prize>) =
        with(binding) {
            drawPrizesContent.isVisible = true
            // Cleared on each bind so that switching draws replaces the rows instead of appending
            // to them.
            drawPrizesContent.removeAllViews()

            // add header
            PreviousResultHeaderBinding.inflate(
                LayoutInflater.from(drawPrizesContent.context),
                drawPrizesContent,
                true
            )

            // add divider
            drawPrizesContent.addView(MaterialDivider(drawPrizesContent.context).apply {
                dividerColor = ContextCompat.getColor(context, R.color.greySeparator)
                dividerThickness = context.dpToPx(0.5)
            })

            // add prize entries
            prizes.forEach { (matchResult, prizeDetail) ->
                PreviousResultPrizeBinding.inflate(
                    LayoutInflater.from(drawPrizesContent.context),
                    drawPrizesContent,
                    true
                ).apply {
                    winningNumbersText.text = matchResult
                    totalPrizesText.text = prizeDetail.total
                    numberOfWinsText.text = prizeDetail.numberOfWinning
                    prizePerGridText.text = prizeDetail.perGrid
                }

                // add divider
                drawPrizesContent.addView(MaterialDivider(drawPrizesContent.context).apply {
                    dividerColor = ContextCompat.getColor(context, R.color.greySeparator)
                    dividerThickness = context.dpToPx(0.5)
                })
            }

            // remove last divider
            drawPrizesContent.removeViewAt(drawPrizesContent.childCount - 1)
        }

}
