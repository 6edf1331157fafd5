package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import c9.b_2

class DialogBuilder(context: Context) : b_2(context) {

    private val configurers = mutableListOf<AlertDialog.() -> Unit>()

    /**
     * Each stored configurer is applied to the built dialog in list order.
     */
    override fun create(): AlertDialog {
        return super.create().apply {
            configurers.forEach { configurer -> configurer() }
        }
    }
}
