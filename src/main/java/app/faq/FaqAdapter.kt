/*
 * Shows a list of FAQ entries in a RecyclerView, where each answer opens or closes when its
 * question or arrow is tapped. ListAdapter compares each submitted list using diffCallback, and
 * onBindViewHolder hands every holder the same expandedStates map, keyed by adapter position. bind
 * draws the stored state at once, without animation. A tap flips the map entry, animates the
 * answer's height between zero and its measured height over 300 ms and turns the arrow, and both
 * click targets stay disabled until the height animation ends.
 */
package app.faq

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFaqBinding
import com.ixvadex.lotojordan.R
import app.text.fromHtml

class FaqAdapter : ListAdapter<FaqItem, FaqAdapter.FaqViewHolder>(diffCallback()) {
    /**
     * Shared by all holders and outlives recycled views; true means the row at that adapter
     * position is open, and a missing entry counts as closed.
     */
    private val expandedStates = mutableMapOf<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, expandedStates)
    }

    class FaqViewHolder(private val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {
        val questionText: TextView = binding.questionText
        private val answerText: TextView = binding.answerText

        fun bind(item: FaqItem, isExpandedStates: MutableMap<Int, Boolean>) {
            binding.questionText.text = item.question
            binding.answerText.text = item.answer?.fromHtml()
            questionText.isClickable = true

            // An open row goes back to WRAP_CONTENT because the expand and collapse animations
            // leave a fixed pixel height in layoutParams.
            if (isExpandedStates[bindingAdapterPosition] == true) {
                answerText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                answerText.visibility = View.VISIBLE
                // A recycled view may still be turned to -180° by rotateArrowDown, so rotation is
                // reset here and the icon resource alone shows the direction.
                binding.arrow.rotation = 0f
                binding.arrow.setImageResource(R.mipmap.ic_dropdown_arrow_up)
            } else {
                answerText.visibility = View.GONE
                binding.arrow.rotation = 0f
                binding.arrow.setImageResource(R.mipmap.ic_dropdown_arrow_down)
            }

            // Listeners are set again on each bind; toggleExpanded reads bindingAdapterPosition at
            // tap time, not at bind time.
            questionText.setOnClickListener { toggleExpanded(isExpandedStates) }
            binding.arrow.setOnClickListener { toggleExpanded(isExpandedStates) }
        }

        private fun toggleExpanded(expandedStates: MutableMap<Int, Boolean>) {
            // Both targets are disabled before animating so a second tap can't start an
            // overlapping animation; onDone turns them back on when the height animation ends. On
            // a tap the icon isn't swapped; only the arrow's rotation changes.
            if (expandedStates[bindingAdapterPosition] == true) {
                questionText.isClickable = false
                binding.arrow.isClickable = false
                expandedStates[bindingAdapterPosition] = false
                collapse(answerText) {
                    questionText.isClickable = true
                    binding.arrow.isClickable = true
                }
                rotateArrowUp(binding.arrow)
            } else {
                questionText.isClickable = false
                binding.arrow.isClickable = false
                expandedStates[bindingAdapterPosition] = true
                expand(answerText) {
                    questionText.isClickable = true
                    binding.arrow.isClickable = true
                }
                rotateArrowDown(binding.arrow)
            }
        }

        private fun collapse(view: View, onDone: () -> Unit) {
            // The width is capped at the screen width and the height is left unbounded to get the
            // answer's full natural height. For example, a 240 px answer animates from 240 to 0.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val initialHeight = view.measuredHeight
            val animator = ValueAnimator.ofInt(initialHeight, 0).apply {
                duration = 300L
                addUpdateListener { setCollapseHeight(view, it) }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // GONE is set only once the height reaches 0, so the answer visibly shrinks first.
                override fun onAnimationEnd(animation: Animator) { view.visibility = View.GONE; onDone() }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            animator.start()
        }

        /**
         * On each frame the animated Int is written into layoutParams.height, and requestLayout
         * makes the row and the rows below follow it.
         */
        private fun setCollapseHeight(view: View, animator: ValueAnimator) {
            view.layoutParams.height = animator.animatedValue as Int
            view.requestLayout()
        }

        private fun expand(view: View, onDone: () -> Unit) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val initialHeight = 0
            val finalHeight = view.measuredHeight
            // The height is zeroed before the view becomes VISIBLE, so the answer doesn't flash at
            // full size before the first frame.
            view.layoutParams.height = initialHeight
            view.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(initialHeight, finalHeight).apply {
                duration = 300L
                addUpdateListener { setExpandHeight(view, it) }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) { onDone() }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            animator.start()
        }

        private fun setExpandHeight(view: View, animator: ValueAnimator) {
            view.layoutParams.height = animator.animatedValue as Int
            view.requestLayout()
        }

        private fun rotateArrowUp(view: View) {
            view.animate().rotation(0f).setDuration(300L).start()
        }

        private fun rotateArrowDown(view: View) {
            // Takes 300 ms, the same as the height animation, so the arrow and the answer finish
            // together.
            view.animate().rotation(-180f).setDuration(300L).start()
        }
    }

    companion object {
        fun diffCallback(): DiffUtil.ItemCallback<FaqItem> = object : DiffUtil.ItemCallback<FaqItem>() {
            override fun areItemsTheSame(oldItem: FaqItem, newItem: FaqItem): Boolean {
                // Matching by id lets DiffUtil treat an edited entry as the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FaqItem, newItem: FaqItem): Boolean {
                // Relies on FaqItem.equals comparing id, question and answer.
                return oldItem == newItem
            }
        }
    }
}
