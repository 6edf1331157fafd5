package app.resources3

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Returns the color value for the given [attr]. */
fun Context.getColorFromAttr(attr: Int): Int = theme.getColorFromAttr(attr)

/** Returns the color value for the given [attr]. */
fun Resources.Theme.getColorFromAttr(attr: Int): Int {
    val typedValue = TypedValue()
    // True resolves references, so data holds the final color rather than a reference.
    resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
