package app.ui.loading

import android.view.View
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout

fun LoadingLayout.showLoading() {
    showLoading()
    loadingView.setContentVisible(true)
}

/**
 * Shows message as is , so make sure that you provide a error message
 * , already localized, otherwise provide another message
 */
fun LoadingLayout.showMessage(message: CharSequence) {
    // Each helper shows the loading view first, then sets every part it uses.
    showLoading()
    loadingView.setContentVisible(false).setMessage(message).setButtonVisible(false)
}

fun LoadingLayout.showAction(
    message: CharSequence,
    actionName: String,
    action: (() -> Unit)?
) {
    showLoading()
    loadingView.setContentVisible(false)
        .setMessage(message)
        .setButtonVisible(true)
        .setButtonText(actionName)
        .setButtonClickListener { onActionClicked(action, it) }
}

/**
 * A null action leaves the click doing nothing while the action button stays visible.
 */
private fun onActionClicked(action: (() -> Unit)?, view: View) {
    action?.invoke()
}
