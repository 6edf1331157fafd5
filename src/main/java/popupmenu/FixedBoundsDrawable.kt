/*
 * Clips an InsetDrawable with zero inset to a rectangle that can change. MenuAnimations updates
 * that rectangle every frame, and the wrapped drawable shows only inside it.
 */
package popupmenu

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/**
 * Background of SettingsMenuPopupWindow: draws the wrapped drawable only inside [fixedBounds] while
 * that is set (the part a reveal animation has uncovered), else inside its own bounds.
 */
class FixedBoundsDrawable(drawable: Drawable) : InsetDrawable(drawable, 0) {

    var fixedBounds: Rect? = null
        set(value) {
            field = value
            // Invalidating right away makes each new rect appear on the next frame.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // With no rect set, the drawable draws normally with no clip.
        val rect = fixedBounds ?: return super.draw(canvas)
        // save and restore keep the clip from spilling into later drawing on the same canvas.
        canvas.save()
        canvas.clipRect(rect)
        super.draw(canvas)
        canvas.restore()
    }
}
