/*
 * RecyclerView adapter for a grid of ball images keyed from 1 that lets the user pick up to
 * maxSelection of them. A tap reaches toggle through the holder's click listener, updates
 * selectedIds, rebinds that one cell and passes a copy of the selection to onSelectionChanged. On
 * bind, the holder loads the selected or unselected image at 42 dp with Coil.
 */
package app.order2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGridBallBinding
import app.model.BallImage
import app.resources3.dpIntToPx
import coil.Coil
import coil.request.ImageRequest
import coil.size.Size
import kotlin.random.Random

class ImageSelectionAdapter(
    private val images: Map<Int, BallImage>,
    private var maxSelection: Int,
    private val onSelectionChanged: (selectedKeys: List<Int>) -> Unit,
) : RecyclerView.Adapter<ImageSelectionAdapter.ImageViewHolder>() {

    /**
     * Keys stay in the order they were picked, so the callback receives them in that order.
     */
    private val selectedIds: MutableList<Int> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val binding = ItemGridBallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each cell is at least a fifth of the parent's measured width; for example, 500 px gives
        // 100 px.
        binding.root.minWidth = parent.measuredWidth / 5
        return ImageViewHolder(binding)
    }

    // Image keys are 1-based, adapter positions are 0-based.
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val key = position + 1
        // A key missing from the map leaves the holder with whatever it showed before.
        val image = images[key] ?: return
        holder.bind(image, isSelected = selectedIds.contains(key), onSelection = { toggle(key) })
    }

    /**
     * Positions 0 to size-1 map to keys 1 to size, so keys outside that range are never shown.
     */
    override fun getItemCount(): Int = images.keys.size

    class ImageViewHolder(private val binding: ItemGridBallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: BallImage, isSelected: Boolean, onSelection: () -> Unit) = with(binding.ballImageView) {
            binding.ballImageView.isSelected = isSelected
            val imageLoader = Coil.imageLoader(context)
            val size = context.dpIntToPx(42)
            val source = if (isSelected) image.selected else image.unselected
            val request = ImageRequest.Builder(context).data(source).target(this)
            request.size(Size(size, size))
            imageLoader.enqueue(request.build())
            setOnClickListener { onSelection() }
        }
    }

    fun getSelectedKeys(): List<Int> = selectedIds.toList()

    // Fills the selection with up to maxSelection distinct random keys.
    @SuppressLint("NotifyDataSetChanged")
    fun selectRandom() {
        val count = images.keys.size
        selectedIds.clear()
        // distinct drops repeated draws, and take stops after min(maxSelection, count) keys; for
        // example, max 3 with 10 images yields 3 keys.
        val randomize = generateSequence { Random.nextInt(1, count + 1) }.distinct().take(minOf(maxSelection, count))
        selectedIds.addAll(randomize)
        notifyDataSetChanged()
        onSelectionChanged(getSelectedKeys())
    }

    private fun toggle(key: Int) {
        if (selectedIds.contains(key)) {
            deselect(key)
        } else {
            select(key)
        }
    }

    private fun select(key: Int) {
        // At the limit a tap does nothing, and the callback is not called.
        if (selectedIds.size >= maxSelection) return

        selectedIds.add(key)
        // Turns the key back into its adapter position.
        notifyItemChanged(key - 1)
        onSelectionChanged(getSelectedKeys())
    }

    private fun deselect(key: Int) {
        selectedIds.remove(key)
        notifyItemChanged(key - 1)
        onSelectionChanged(getSelectedKeys())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
        onSelectionChanged(getSelectedKeys())
    }
    fun setMaxSelection(maxSelection: Int) {
        // Lowering the limit keeps the current selection and only blocks further picks.
        this.maxSelection = maxSelection
    }

}
