/*
 * Sets offsets per item. The top gap applies only when the adapter position is above 0, so the
 * first item sits flush, and a view with no adapter position (-1) gets no top gap either.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Vertical list spacing: [spaceBetweenItems] above every item but the first, [spaceHorizontal] at both sides. */
class SpacingItemDecoration(
    private val spaceBetweenItems: Int,
    private val spaceHorizontal: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spaceBetweenItems
        outRect.left = spaceHorizontal
        outRect.right = spaceHorizontal
    }
}
