package app.ui.binding

import androidx.core.view.postDelayed
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.di.Result
import app.ui.binding.LoadingStateHandlers.LoadingButtonObserver
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton
import java.lang.ref.WeakReference

/**
 * Lifecycle observers attached per button id.
 * The button is reset to show the initial value on [androidx.lifecycle.Lifecycle.Event.ON_STOP].
 *
 * The references are kept so that a previous [LifecycleObserver]
 * can be removed later.
 */
private val lifecycleObservers = mutableMapOf<Int, LifecycleObserver>()

/**
 * Attaches a lifecycle observer for [LoadingProgressButton].
 * [Lifecycle] is taken from [this] [LifecycleOwner].
 * A check is performed to remove previous observer if any is already
 * added for [button].
 *
 * @param button to reset to initial value when the [Lifecycle] is stopped.
 */
fun LifecycleOwner.attachLifecycleObserver(button: LoadingProgressButton) {
    // Observers are keyed by view id, so two buttons sharing an id replace each other's observer.
    val buttonId = button.id
    // Removing the earlier observer keeps a second call for the same button from registering two
    // resets.
    lifecycleObservers[buttonId]?.let { lifecycle.removeObserver(it) }
    // Weak reference keeps the map entry from holding the button after its view is destroyed.
    val observer = LoadingButtonLifecycleObserver(WeakReference(button))
    lifecycle.addObserver(observer)
    lifecycleObservers[buttonId] = observer
}

/**
 * DSL used for dispatching handled [Result] events. The receiver [LiveData] is observed with [LiveData.observe].
 *
 * Handlers of [LoadingButtonObserver] are triggered upon [Result] states [Result.Idle], [Result.Success]
 * and [Result.Failure].
 *
 * @receiver [Result] [LiveData] from viewModel
 * @param fragment is [BaseFragment] and [LifecycleOwner] binded to viewModel passed.
 * @param loadingProgressButton [LoadingProgressButton] that must trigger the logic on [android.view.View.OnClickListener].
 * @param observerBlock defines callbacks that will be invoked on Result state changes.
 */
@Suppress("UNCHECKED_CAST")
fun <T, L : LiveData<Result<T>>> L.observeLoadingState(
    fragment: BaseFragment,
    loadingProgressButton: LoadingProgressButton,
    observerBlock: LoadingButtonObserver<T>.() -> Unit
) {
    // The caller's block runs before observation, so overridden handlers are in place for the
    // first value.
    val observer = LoadingButtonObserver<T>(loadingProgressButton).apply(observerBlock)
    // The reset is tied to the view lifecycle, so a stopped screen does not leave the button
    // spinning.
    fragment.viewLifecycleOwner.attachLifecycleObserver(loadingProgressButton)
    // Observing with the view lifecycle owner stops updates once the view is destroyed.
    observe(fragment.viewLifecycleOwner, Observer {
        it.let { data ->
            when (data) {
                is Result.Idle -> {
                    // Result.Idle is treated as the loading state and shows the spinner.
                    observer.loadingAction()
                }
                is Result.Success -> {
                    //onSuccess is used when the ui should not wait for the button animation.
                    //valueAction is used to invoke button animations after the ui loading events.
                    if (observer.onSuccess != null) {
                        // Only onSuccess runs here; onData, valueAction, onDataChanged and
                        // onResult are all skipped.
                        observer.onSuccess!!.invoke(data.value)
                    } else {
                        // Order: onData, then restore the button, then onDataChanged, then
                        // onResult after the delay.
                        observer.onData(data.value)
                        observer.valueAction(data)
                        observer.onDataChanged(data.value)
                        // The 400 ms delay lets the button animation play before onResult runs.
                        loadingProgressButton.postDelayed(400) {
                            observer.onResult(data.value)
                        }
                    }
                }
                is Result.Failure -> {
                    //onErrorCallback is used when the ui should not wait for the button animation.
                    //valueAction is used to invoke button animations after the ui loading events.
                    if (observer.onErrorCallback != null) {
                        // Only onErrorCallback runs; onRetry, the button reset, the snackbar and
                        // onErrorAction are skipped.
                        observer.onErrorCallback!!.invoke(data.message, data.action)
                    } else {
                        // onRetry runs before valueAction restores the button text.
                        observer.onRetry(data.message, data.action)
                        observer.valueAction(data)
                        // The snackbar waits 400 ms so it appears after the button animation.
                        loadingProgressButton.postDelayed(400) {
                            //Offer a retry action only when the failure carries one
                            if (data.action == null) {
                                // A failure with no action shows a plain message with no retry
                                // button.
                                fragment.showSnackbar(data.message)
                            } else {
                                fragment.showSnackbarWithAction(
                                    message = data.message,
                                    actionName = fragment.getString(R.string.retry),
                                    onAction = data.action
                                )
                            }
                            // Runs after the snackbar is shown, whichever variant was used.
                            observer.onErrorAction(data.message, data.action)
                        }
                    }
                }
            }
        }
    })
}
