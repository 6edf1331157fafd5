/*
 * Starts an intent from a Fragment, optionally wrapped in a system chooser with a title.
 */
package app.intent

import android.content.Intent
import androidx.fragment.app.Fragment

fun Fragment.startChooser(intent: Intent, chooser: Boolean, chooserTitle: String?) {
    startActivity(if (chooser) Intent.createChooser(intent, chooserTitle) else intent)
}
