/*
 * Wraps a popup window or dialog for dismissal; any other target, including null, is ignored.
 */
package app.settings.hilt

import android.content.DialogInterface
import android.widget.PopupWindow

class DismissableHandle(private val target: Any?) {
    fun dismiss() {
        when (target) {
            is PopupWindow -> target.dismiss()
            is DialogInterface -> target.dismiss()
        }
    }
}
