package app.lifecycle

import androidx.lifecycle.LiveData
import app.base.BaseFragment
import app.di.Result
import app.ui.loading.showAction
import app.ui.loading.showMessage
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.blocks.LoadingLayout

/*
 * Observers of a view model's results, tied to the fragment's view lifecycle. Each hands success
 * values to onData; they differ in how loading and failures are shown. A failure that carries an
 * action offers it as a retry.
 */

/**
 * Loading and failures take the screen's loading view (the fragment inflated with loading); a screen
 * without one shows failures in a snackbar.
 */
fun <T> BaseFragment.observe(liveData: LiveData<Result<T>>, onData: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is Result.Success -> {
                hideLoading()
                onData(result.value)
            }
            is Result.Failure -> if (loadingView == null) showSnackbar(result) else result.action
                ?.let { showLoadingMessageWithAction(result.message, getString(R.string.retry), it) }
                ?: showLoadingMessage(result.message)
            else -> showLoading()
        }
    }
}

/**
 * For one-off results: a progress dialog while loading, a message dialog on failure.
 */
fun <T> BaseFragment.observeEvent(liveData: LiveData<Result<T>>, onData: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is Result.Success -> {
                dismissProgressDialog()
                onData(result.value)
            }
            is Result.Failure -> {
                dismissProgressDialog()
                result.action
                    ?.let { showMaterialMessageDialog(result.message, getString(R.string.retry), it) }
                    ?: showMaterialMessageDialog(result.message)
            }
            else -> showProgressDialog(getString(R.string.loading_))
        }
    }
}

/**
 * No loading state; a failure shows a snackbar.
 */
fun <T> BaseFragment.observeData(liveData: LiveData<Result<T>>, onData: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is Result.Success -> onData(result.value)
            is Result.Failure -> showSnackbar(result)
            else -> Unit
        }
    }
}

private fun BaseFragment.showSnackbar(failure: Result.Failure) = failure.action
    ?.let { showSnackbarWithAction(failure.message, getString(R.string.retry), it) }
    ?: showSnackbar(failure.message)

/**
 * Loading and failures take [loadingLayout], a part of the screen.
 */
fun <T> BaseFragment.observeWithLoading(
    liveData: LiveData<Result<T>>,
    loadingLayout: LoadingLayout?,
    onData: (T) -> Unit
) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is Result.Success -> {
                loadingLayout?.hideLoading()
                onData(result.value)
            }
            is Result.Failure -> result.action
                ?.let { loadingLayout?.showAction(result.message, getString(R.string.retry), it) }
                ?: loadingLayout?.showMessage(result.message)
            else -> loadingLayout?.run {
                showLoading()
                loadingView.setContentVisible(true)
            }
        }
    }
}

/**
 * As [observeEvent], for a purchase: its refusal (a message failure, the wallet falls short) offers
 * adding funds.
 */
fun <T> BaseFragment.observePurchase(liveData: LiveData<Result<T>>, onData: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { result ->
        when (result) {
            is Result.MessageFailure -> {
                dismissProgressDialog()
                showInsufficientFundsDialog()
            }
            is Result.Success -> {
                dismissProgressDialog()
                onData(result.value)
            }
            is Result.Failure -> {
                dismissProgressDialog()
                showMaterialMessageDialog(result.message)
            }
            else -> showProgressDialog(getString(R.string.loading_))
        }
    }
}
