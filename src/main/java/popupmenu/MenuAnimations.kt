/*
 * Reveals the settings popup's background. Both public entry points feed one ValueAnimator that
 * moves a Rect from the start rect to the full popup size and writes each step into
 * FixedBoundsDrawable.fixedBounds. At the end, fixedBounds is cleared so the background draws
 * unclipped. revealBelowAnchor first shifts start by the popup's x, so a start left edge of 120
 * with x = 100 becomes 20.
 */
package popupmenu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow

/** Enter animations of SettingsMenuPopupWindow: the background grows from a start rect to the whole popup. */
object MenuAnimations {

    /** [start] is in window coordinates; the popup's left edge is at [x]. */
    @Suppress("UNUSED_PARAMETER")
    fun revealBelowAnchor(
        popup: PopupWindow, background: FixedBoundsDrawable, width: Int, height: Int, x: Int,
        selectedViewY: Int, start: Rect, itemHeight: Int, elevation: Int, selectedIndex: Int
    ) = reveal(background, width, height, Rect(start).apply { offset(-x, 0) })

    /**
     * start is passed on unchanged here, so it must already be given relative to the popup.
     */
    @Suppress("UNUSED_PARAMETER")
    fun revealCentered(
        view: View, background: FixedBoundsDrawable, width: Int, height: Int, cx: Int, cy: Int,
        start: Rect, itemHeight: Int, elevation: Int, selectedIndex: Int
    ) = reveal(background, width, height, start)

    private fun reveal(background: FixedBoundsDrawable, width: Int, height: Int, start: Rect) {
        // RectEvaluator interpolates each edge separately. Halfway from (20,0,60,40) to
        // (0,0,200,300), the rect is (10,0,130,170).
        ValueAnimator.ofObject(RectEvaluator(), start, Rect(0, 0, width, height)).apply {
            // The reveal lasts 250 milliseconds.
            duration = 250
            // Each frame hands the drawable a fresh interpolated Rect, and the drawable redraws.
            addUpdateListener { background.fixedBounds = it.animatedValue as Rect }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also runs after a cancel, so the clip is removed either way.
                    background.fixedBounds = null
                }
            })
            start()
        }
    }
}
