/*
 * Configures a ViewPager2 as a peeking carousel with spaced, scaled neighbour pages.
 */
package ui.banner

import androidx.viewpager2.widget.ViewPager2
import app.resources3.dpIntToPx
import kotlin.math.abs

internal fun ViewPager2.setupPager() {
    // Keeps one page on each side laid out, so the transformer has neighbours to pull into view.
    offscreenPageLimit = 1

    val pagePeek = resources.dpIntToPx(37)
    val itemSpacing = resources.dpIntToPx(48)
    // At position 1 the next page shifts left by 85dp in pixels and its height scales to 0.75; at
    // position 0 the page is left untouched.
    val pageTranslation = pagePeek + itemSpacing

    // Pulls neighbouring pages into view and shrinks them vertically.
    setPageTransformer { view, position ->
        view.translationX = -pageTranslation * position
        view.scaleY = 1 - 0.25f * abs(position)
    }

    addItemDecoration(ItemSpacingDecoration(itemSpacing))
}
