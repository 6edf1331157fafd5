/*
 * Sends a scanned code to ScanResultUseCase and publishes either the ticket summary or a failure
 * through one SingleLiveEvent. scan launches ExecuteTask in viewModelScope with the code as input
 * and gives _scanResult to ExecuteResourceStart. On success it stores Result.Success, and on error
 * the repository maps the throwable to an app exception: code 410 selects MessageFailure and any
 * other code selects Failure. Both failure results capture the code, so a retry scans the same
 * value again.
 */
package results

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.TicketSummary
import app.results.domain.ScanResultUseCase
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class ScanViewModel(private val getScanResultUseCase: ScanResultUseCase): BaseViewModel() {

    private val _scanResult = SingleLiveEvent<Result<TicketSummary>>()
    val scanResult: LiveData<Result<TicketSummary>> get() = _scanResult

    /**
     * Each call starts its own request, so two quick scans can finish in either order, and
     * whichever finishes later writes last to _scanResult.
     */
    fun scan(code: String) {
        // Session-expiry handling is off for this request
        val sessionExpired = false
        viewModelScope.launch(
            block = ExecuteTask(
                execute = ExecuteResourceStart(_scanResult),
                onResourceSuccess = {
                    _scanResult.value = Result.Success(it)
                },
                onResourceError = {
                    val error = AppModule.repository.toAppException(it)

                    // The retry callback travels with the error result
                    val errorResult = if (error.code == 410) {
                        // For example, if scan("X") fails with code 410, it yields a
                        // MessageFailure whose retry calls scan("X") again.
                        Result.MessageFailure(
                            message = error.messageText,
                            retry = { scan(code) }
                        )
                    } else {
                        Result.Failure (
                            message = error.messageText,
                            retry = { scan(code) }
                        )
                    }
                    if (sessionExpired) {
                        if (error.code == 401) {
                            AppModule.sessionHandler.handleException(error)
                        } else {
                            _scanResult.value = errorResult
                        }
                    } else {
                        // Because sessionExpired is false, every error, including 401, is stored
                        // here.
                        _scanResult.value = errorResult
                    }
                },
                useCase = getScanResultUseCase,
                input = code
            )
        )
    }
}
