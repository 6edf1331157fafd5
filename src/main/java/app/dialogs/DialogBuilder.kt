/*
 * Extends the Material dialog builder so that create runs each queued AlertDialog configurer, in
 * list order, on the built dialog before returning it.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    private val configurers = mutableListOf<AlertDialog.() -> Unit>()

    override fun create(): AlertDialog {
        return super.create().apply {
            configurers.forEach { configurer -> configurer() }
        }
    }
}
