/*
 * Turns a one-button dialog into a suspending call. Dismissing the dialog resumes the caller, and
 * cancelling the caller dismisses the dialog.
 */
package app.ui.prompt

import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.dialog.ButtonDialogBuilder

/**
 * Shows [message] with one button and returns once the dialog is closed; cancelling the caller
 * closes the dialog.
 */
suspend fun Fragment.showButtonDialog(message: CharSequence, buttonText: String) {
    suspendCancellableCoroutine { continuation ->
        val dialog = ButtonDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .create()
        // isActive is false after cancellation. So a dismissal caused by invokeOnCancellation does
        // not try to resume a continuation that has already finished.
        dialog.setOnDismissListener { if (continuation.isActive) continuation.resume(Unit) }
        continuation.invokeOnCancellation { dialog.dismiss() }
        dialog.show()
    }
}
