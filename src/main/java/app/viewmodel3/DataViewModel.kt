/*
 * Fetches a pair of banner and social link lists through a use case and publishes the outcome as a
 * Result. loadData launches the task in viewModelScope. On success the pair is wrapped in
 * Result.Success. On error the repository converts the exception, and its code picks one of two
 * failure kinds.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.models.Banner
import api.models.SocialLink
import app.base.AppModule
import app.contactus.domain.GetContactUsDataUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class DataViewModel(private val getData: GetContactUsDataUseCase) : BaseViewModel() {

    private val _result = SingleLiveEvent<Result<Pair<List<Banner>, List<SocialLink>>>>()
    /**
     * Observers read this public view, while only the class itself writes through _result.
     */
    val result: LiveData<Result<Pair<List<Banner>, List<SocialLink>>>> get() = _result

    fun loadData() {
        // unauthorized errors are reported as ordinary failures here
        val handleUnauthorized = false
        viewModelScope.launch {
            ExecuteTask(ExecuteResourceStart(_result),
                onSuccess = { _result.value = Result.Success(it); },
                executedTask = getData,
                requestValues = Unit,
                onError = {
                    AppModule.repository.toAppException(it).apply {
                        if (handleUnauthorized && code == 401) {
                            AppModule.sessionHandler.handleException(this)
                        } else {
                            // Code 410 gives MessageFailure and any other code gives Failure; both
                            // carry the message and a retry lambda that calls loadData again,
                            // starting a new launch.
                            if (code == 410) _result.value = Result.MessageFailure(
                                    message) { loadData() } else _result.value =
                                    Result.Failure(message) { loadData() }
                        }
                    }
                })
        }
    }


}
