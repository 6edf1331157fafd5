package app.ui.binding

import app.di.Result
import com.ixvadex.lotojordan.ui.button.LoadingProgressButton
import java.lang.ref.WeakReference

/**
* Holder of known handlers for various states of the given [Result]
*
* Callbacks provided are used in the [observeLoadingState] DSL to dispatch
* the result handling events to this class instance.
*
* Concrete implementation is responsible for implementing the desired logic behind the callbacks.
*/
open class LoadingStateHandlers<T>() {

    /**
     * Called 400 ms after success when onSuccess is null.
     */
    var onResult: ((T) -> Unit) = NoOpDataHandler
    /**
     * When set, replaces the whole success sequence, including the button animation.
     */
    var onSuccess: ((T) -> Unit)? = null

    /**
     * When set, replaces the whole failure sequence, including the snackbar and button reset.
     */
    var onErrorCallback: ((CharSequence, (() -> Unit)?) -> Unit)? = null

    /**
     * Invoked on [Result.Failure] before the button is reset, unless [onErrorCallback] is set.
     */
    var onRetry: ((CharSequence, (() -> Unit)?) -> Unit) = NoOpMessageHandler

    /*Functions for Button state change to loading and back based on the Result state*/
    open var loadingAction: () -> Unit = NoOpLoadingAction
    /**
     * Called after the failure snackbar, 400 ms after the failure arrives.
     */
    var onErrorAction: ((CharSequence, (() -> Unit)?) -> Unit) = NoOpErrorHandler
    open var valueAction: ((Result<T>) -> Unit) = NoOpResourceHandler

    /*Other functions used for different states of the screen*/
    var onDataChanged: ((T) -> Unit) = NoOpSuccessHandler
    var onEmpty: (() -> Unit) = NoOpAction
    var onData: ((T) -> Unit) = NoOpResultHandler

    /**
     * Drives a loading button: spinner while loading, original text restored on any result.
     */
    class LoadingButtonObserver<T>(loadingProgressButton: LoadingProgressButton) :
        LoadingStateHandlers<T>() {
        /**
         * Weak reference so a retained observer does not keep a destroyed view alive.
         */
        private val buttonRef = WeakReference(loadingProgressButton)
        val button get() = buttonRef.get()
        /**
         * Captured once at construction; later text changes are not restored.
         */
        val buttonText = loadingProgressButton.text
        var retryAction: () -> Unit = {
            loadingAction()
        }
        override var loadingAction: () -> Unit = {
            button?.showLoading()
        }
        override var valueAction: (Result<T>) -> Unit = {
            button?.showValue(buttonText)
        }
    }
}
