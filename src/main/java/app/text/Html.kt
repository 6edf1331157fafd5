/*
 * Renders an HTML string as a styled Spanned through HtmlCompat's legacy mode.
 */
package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
