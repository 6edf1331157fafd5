/*
 * Loads the inbox list and publishes each stage as a Result on a single-event LiveData that the UI
 * observes. loadInbox launches ExecuteTask in viewModelScope with GetInboxUseCase and Unit as its
 * input. ExecuteResourceStart gets the same event holder. Success posts Result.Success with the
 * list. A failure is mapped to an app exception whose messageText becomes a Gone or Error result.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.di.Result
import app.di.SingleLiveEvent
import app.base.AppModule
import app.inbox.domain.GetInboxUseCase
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import kotlinx.coroutines.launch

class InboxViewModel(
    private val getInbox: GetInboxUseCase,
) : BaseViewModel() {
    private val _inboxes = SingleLiveEvent<Result<List<InboxDTO>>>()
    val inboxes: LiveData<Result<List<InboxDTO>>>
        get() = _inboxes

    fun loadInbox() {
        // Every failure result carries this lambda, so a retry reruns the whole load in a new
        // coroutine.
        val retry = { loadInbox() }
        viewModelScope.launch {
            ExecuteTask(
                ExecuteResourceStart(_inboxes),
                { data -> _inboxes.value = Result.Success(data) },
                getInbox,
                Unit,
                { throwable ->
                    val exception = AppModule.exceptionMapper.toAppException(throwable)
                    val message = exception.messageText
                    // HTTP 410 is reported with its own result type
                    _inboxes.value = if (exception.code == 410) {
                        Result.Gone(message, retry)
                    } else {
                        Result.Error(message, retry)
                    }
                }
            )
        }
    }

}
