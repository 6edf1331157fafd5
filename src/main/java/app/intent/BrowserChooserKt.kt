/*
 * Opens a URL through the browser view intent, optionally via a titled chooser.
 */
package app.intent

import androidx.fragment.app.Fragment

fun Fragment.openUrlInBrowser(url: String, chooser: Boolean = false,
                              chooserTitle: String = "") = startChooser(
        createBrowserIntent(url),
        chooser,
        chooserTitle
)
