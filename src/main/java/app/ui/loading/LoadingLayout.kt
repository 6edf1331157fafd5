package app.ui.loading

import android.view.View
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout

fun LoadingLayout.showLoading() {
    reset()
    loadingView.setLoading(true)
}

/**
 * Shows message as is , so make sure that you provide a error message
 * , already localized, otherwise provide another message
 */
fun LoadingLayout.showMessage(message: CharSequence) {
    // Each helper calls reset first, so state left by an earlier call does not carry over.
    reset()
    loadingView.setLoading(false).setMessage(message).setShowProgress(false).setShowAction(false)
}

fun LoadingLayout.showAction(
    message: CharSequence,
    actionName: String,
    action: (() -> Unit)?
) {
    reset()
    loadingView .setLoading(false)
        .setMessage(message)
        .setShowAction(true)
        .setActionText(actionName)
        .setActionClickListener { onActionClicked(action, it) }
}

/**
 * A null action leaves the click doing nothing while the action button stays visible.
 */
private fun onActionClicked(action: (() -> Unit)?, view: View) {
    action?.invoke()
}
