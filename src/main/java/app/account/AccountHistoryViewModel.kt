/*
 * Loads account history into a single LiveData of Result, with one path for the first page and one
 * for appending more. loadHistory fetches the first page through getAccountHistory and replaces
 * whatever was published. loadMore fetches the page after the given cursor through
 * getMoreAccountHistory and appends it to the rows already shown. On a 401, both paths pass the
 * error to the session handler and leave the LiveData unchanged.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.GetAccountHistoryUseCase
import account.GetMoreAccountHistoryUseCase
import app.base.AppModule
import app.di.Result
import app.model.AccountHistory
import app.model.PagedResult
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteAction
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class AccountHistoryViewModel(

    private val getAccountHistory: GetAccountHistoryUseCase,
    private val getMoreAccountHistory: GetMoreAccountHistoryUseCase

) : BaseViewModel() {

    private val historyLiveData = MutableLiveData<Result<PagedResult<AccountHistory>>>()
    val history: LiveData<Result<PagedResult<AccountHistory>>> get() = historyLiveData

    fun loadHistory() {
        // Failures carry this callback so the UI can retry the whole first-page load.
        val errorCallback = { loadHistory() }
        viewModelScope.launch {
            ExecuteTask(
                start = ExecuteResourceStart(historyLiveData),
                result = {
                    historyLiveData.value = Result.Success(it)
                },
                error = {
                    with(AppModule.repository.toAppException(it)) {
                        // 401 goes to the session handler, 410 is shown as a message
                        if (code == 401) AppModule.sessionHandler.handleException(
                            this
                        )
                        else {
                            // 410 becomes a message-style failure; other codes become a plain
                            // failure, and both offer a retry.
                            historyLiveData.value = when (code) {
                                410 -> Result.MessageFailure(
                                    messageText,
                                    errorCallback
                                )
                                else -> Result.Failure(messageText, errorCallback)
                            }
                        }
                    }
                }
            , host = getAccountHistory, params = Unit)
        }
    }

    fun loadMore(currentPage: PagedResult<AccountHistory>) {
        // The adapter can call this for each of the last two rows, so a page already in flight
        // makes extra calls return immediately.
        if (jobs["loadMore"]?.isActive == true) return
        // A null cursor means there are no more pages to fetch.
        if (currentPage.nextCursor == null) return

        val cursor = currentPage.nextCursor

        jobs["loadMore"] = viewModelScope.launch {
            // start publishes the current rows as Idle so they stay visible; result then reads
            // them back from that Idle value.
            ExecuteAction(
                start = { historyLiveData.value = Result.Idle(currentPage) },
                result = {
                    val currentData =
                        (historyLiveData.value as? Result.Idle<PagedResult<AccountHistory>>)?.value
                            ?: emptyList()
                    historyLiveData.value = Result.Success(
                        PagedResult(currentData + it, it.nextCursor)
                    )
                },
                error = {
                    with(AppModule.repository.toAppException(it)) {
                        if (code == 401) AppModule.sessionHandler.handleException(
                            this
                        )
                        else {
                            // Unlike the first load, this failure carries no retry callback and
                            // does not single out 410.
                            historyLiveData.value =
                                Result.Failure(messageText, null)
                        }
                    }
                }
                , host = getMoreAccountHistory, params = cursor)
        }
    }
}
