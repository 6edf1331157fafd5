/*
 * Exposes a banner list and a replay message as LiveData, each filled by running a use case
 * through ExecuteTask inside viewModelScope. Both flows publish a start state first, then either
 * the use case result or an error mapped through AppModule.errorHandler. Error code 410 becomes
 * MessageFailure and any other code becomes Failure. Banner errors carry a retry that calls reload
 * again, while replay errors carry none.
 */
package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.draw.domain.GetPlayNowBannerUseCase
import app.draw.domain.ReplayLastOrderUseCase
import app.model.ValueHolder
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class OrderViewModel(
    private val replayLastOrder: ReplayLastOrderUseCase,
    private val getPlayNowBanner: GetPlayNowBannerUseCase
) : BaseViewModel() {

    /**
     * Holds loading, success or failure for the banner list; observers read it through banners.
     */
    private val _banners = MutableLiveData<Result<List<ValueHolder>>>()
    val banners: LiveData<Result<List<ValueHolder>>> get() = _banners

    /**
     * Backs getMessage; replay writes its start state, its success text or its error here.
     */
    private val _message = SingleLiveEvent<Result<String>>()
    fun getMessage(): LiveData<Result<String>> = _message

    fun reload() {
        // The retry closure re-enters reload, so each retry launches a new coroutine that
        // publishes its own loading state before fetching again.
        lateinit var retry: () -> Unit
        retry = { reload() }
        viewModelScope.launch {
            // Loading state is published to banners before the banner use case runs; the result or
            // error then replaces it.
            ExecuteTask(
                ExecuteResourceStart(_banners),
                onSuccess = {
                    _banners.value = Result.Success(it)
                },
                onError = {
                    val exception = AppModule.errorHandler.toAppException(it)
                    // 410 is shown as a plain message, everything else as a failure
                    _banners.value = if (exception.code == 410) {
                        Result.MessageFailure(exception.messageText, retry)
                    } else {
                        Result.Failure(exception.messageText, retry)
                    }
                },
                useCase = getPlayNowBanner,
                args = Unit
            )
        }
    }

    /**
     * Errors here pass null as the retry, so a failed replay offers no retry action, unlike
     * reload.
     */
    fun replay() {
        viewModelScope.launch {
            ExecuteTask(
                ExecuteResourceStart(_message),
                onSuccess = {
                    _message.value = Result.Success(it)
                },
                onError = {
                    val exception = AppModule.errorHandler.toAppException(it)
                    _message.value = if (exception.code == 410) {
                        Result.MessageFailure(exception.messageText, null)
                    } else {
                        Result.Failure(exception.messageText, null)
                    }
                },
                useCase = replayLastOrder,
                args = Unit
            )

        }
    }
}
