/*
 * Loads prize winners through GetWinnersUseCase and publishes the outcome to winnersLiveData as a
 * Result. load() builds a start hook, a success callback and an error callback, then passes them
 * with the use case to ExecuteTask inside viewModelScope, so the work stops when the ViewModel is
 * cleared. Errors are turned into app exceptions and reported with load itself as the retry
 * action.
 */
package app.whatsapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.winners.domain.GetWinnersUseCase
import app.model.PrizeResult
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class WinnersViewModel(private val getWinnersUseCase: GetWinnersUseCase) : BaseViewModel() {

    val winnersLiveData: MutableLiveData<Result<List<PrizeResult>>> = MutableLiveData()

    fun load() {

        val start = ExecuteResourceStart(winnersLiveData)
        val success: (List<PrizeResult>) -> Unit = {
            winnersLiveData.value = Result.Success(it)
        }
        // Passing load as the retry lets the UI rerun the whole request with fresh callbacks.
        val retryAction = ::load
        // Unauthorized (401) errors are not routed to the session handler for this screen
        val handleUnauthorized = false
        val error: (Throwable) -> Unit = {
            val handledException = AppModule.repository.toAppException(it)
            if (handleUnauthorized) {
                if (handledException.code == 401) {
                    AppModule.sessionHandler.handleException(handledException)
                } else {
                    val message = handledException.messageText
                    winnersLiveData.value = if (handledException.code == 410) {
                        Result.Gone(message, retryAction)
                    } else {
                        Result.Failure(message, retryAction)
                    }
                }
            } else {
                val message = handledException.messageText
                // A 410 code yields Gone, while any other code, such as 500, yields Failure. Both
                // carry the exception's message text.
                winnersLiveData.value = if (handledException.code == 410) {
                    Result.Gone(message, retryAction)
                } else {
                    Result.Failure(message, retryAction)
                }
            }
        }

        viewModelScope.launch {
            ExecuteTask(start, success, getWinnersUseCase, Unit, error)
        }
    }
}
