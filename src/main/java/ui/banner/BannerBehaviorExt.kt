/*
 * Auto-advances a ViewPager2 banner, but only while its view-tree lifecycle owner is resumed.
 */
package ui.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun ViewPager2.setupAsAutoScrollBanner(period: Duration) {
    val viewTreeLifecycleOwner = findViewTreeLifecycleOwner()
    // Without a lifecycle owner, nothing is launched and the banner never scrolls.
    viewTreeLifecycleOwner?.lifecycleScope?.launch {
        // repeatOnLifecycle cancels the scrolling loop when the owner drops below RESUMED and
        // restarts it on return, so pages never advance while paused.
        viewTreeLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            startBannerScrolling(period)
        }
    }
}

// Moves to the next page once per period, wrapping to the first page, until the adapter is empty.
internal suspend fun ViewPager2.startBannerScrolling(period: Duration) {
    while (coroutineContext.isActive) {
        val itemCount = adapter?.itemCount
        if (itemCount != null && itemCount > 0) {
            delay(period)
            coroutineContext.ensureActive()
            // The count is read again after the delay; with 4 items on page 3, (3 + 1) % 4 wraps
            // to page 0.
            setCurrentItem((currentItem + 1) % (adapter?.itemCount ?: 1))
        } else {
            break
        }
    }
}
