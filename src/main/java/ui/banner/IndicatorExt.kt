/*
 * Rebuilds the row of banner page indicators, inflating one BannerIndicatorBinding view per page.
 */
package ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.BannerIndicatorBinding
import app.resources3.dpIntToPx

internal fun LinearLayout.populateIndicators(indicatorCount: Int) {
    removeAllViews()
    // A single page or none gets no indicators, leaving the row empty after removeAllViews.
    if (indicatorCount <= 1) return
    val layoutInflater = LayoutInflater.from(context)
    for (i in 0 until indicatorCount) {
        val itemView = BannerIndicatorBinding.inflate(layoutInflater, this, false)
        // Only views after the first get a 5dp start margin, so gaps fall between dots and not
        // before the first one.
        if (i > 0) {
            itemView.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = resources.dpIntToPx(5)
            }
        }
        addView(itemView.root)
    }
}
