/*
 * Opens the dialer prefilled with a tel: URI for the number, optionally through a chooser. Nothing
 * is dialed automatically.
 */
package app.intent

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.dialPhone(phone: String, chooser: Boolean = false, chooserTitle: String = "") {
    startChooser(createDialIntent(phone), chooser, chooserTitle)
}

fun createDialIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
