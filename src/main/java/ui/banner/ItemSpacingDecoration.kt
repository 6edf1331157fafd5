/*
 * Gives every RecyclerView item the same horizontal inset on both sides.
 */
package ui.banner

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Top and bottom stay untouched, and neighbouring items end up 2 × spacing apart.
        outRect.left = spacing
        outRect.right = spacing
    }
}
