package app.resources3

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts the given [dp] value to px. */
fun Context.dpToPx(dp: Double): Int {
    return resources.dpToPx(dp)
}

/** Converts the given [dp] value to px. */
fun Context.dpIntToPx(dp: Int): Int {
    return resources.dpIntToPx(dp)
}

/** Converts the given [dp] value to px. */
fun Resources.dpToPx(dp: Double): Int {
    // Rounds to the nearest pixel, with halves going up: 1 dp at density 1.5 is 1.5, giving 2 px.
    return (dp * displayMetrics.density).roundToInt()
}

/** Converts the given [dp] value to px. */
fun Resources.dpIntToPx(dp: Int): Int {
    return (dp * displayMetrics.density).roundToInt()
}
