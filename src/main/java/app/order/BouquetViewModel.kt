/*
 * Loads the bouquet product options and plays a bouquet, chosen either by option number or by
 * product, and reports each outcome through two event holders that the UI observes. Each public
 * action launches an ExecuteTask in viewModelScope. The task receives a start step built on the
 * target event, a use case, its parameter, and success and failure callbacks. Failures are
 * converted by AppModule.repository.toAppException and then sorted by status code. Both play
 * methods write to the same play-result event, so the UI watches one stream for either kind of
 * play.
 */
package app.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.models.Product
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.order.domain.GetBouquetOptionsUseCase
import app.order.domain.PlayBouquetsUseCase
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class BouquetViewModel(
    private val getBouquetOptions: GetBouquetOptionsUseCase,
    private val playBouquets: PlayBouquetsUseCase
) : BaseViewModel() {

    /**
     * Only this class sets values on these two holders; outside code sees them through the
     * read-only properties below.
     */
    private val _bouquets: SingleLiveEvent<Result<List<Product>>> = SingleLiveEvent()
    private val _playResult: SingleLiveEvent<Result<Unit>> = SingleLiveEvent()

    /**
     * The retry action calls loadBouquets again, so a retry runs the whole task anew, start step
     * included. For example, code 410 gives MessageFailure with retry and code 500 gives Failure
     * with retry.
     */
    fun loadBouquets() {
        viewModelScope.launch(
            block = ExecuteTask(
                start = ExecuteResourceStart(_bouquets),
                success = { result -> _bouquets.value = Result.Success(result) },
                usecase = getBouquetOptions,
                param = Unit,
                fail = { throwable ->
                    val checkExceptionResult = AppModule.repository.toAppException(throwable)
                    val retryAction: () -> Unit = { loadBouquets() }
                    // Status 410 is shown as a message, anything else as a failure; both can retry
                    _bouquets.value =
                        if(checkExceptionResult.code == 410){
                            Result.MessageFailure(
                                checkExceptionResult.messageText,
                                retryAction
                            )
                        } else {
                            Result.Failure(
                                checkExceptionResult.messageText,
                                retryAction
                            )
                        }
                }
            )
        )
    }

    /**
     * Typed as LiveData so observers cannot write to the holder.
     */
    val bouquets: LiveData<Result<List<Product>>> get() = _bouquets

    val playResult: LiveData<Result<Unit>> get() = _playResult

    /**
     * Unlike loading, play failures carry no retry action. On code 401 nothing is written to
     * playResult, so observers get no failure value for that call.
     */
    fun playOption(option: Int) {
        viewModelScope.launch(
            block = ExecuteTask(
                start = ExecuteResourceStart(_playResult),
                success = { result -> _playResult.value = Result.Success(result) },
                usecase = playBouquets,
                param = PlayBouquetsUseCase.PlayByNumber(option),
                fail = { throwable ->
                    val checkExceptionResult = AppModule.repository.toAppException(throwable)
                    // Status 401 is left to the session handler
                    if (checkExceptionResult.code == 401)
                        AppModule.sessionHandler.handleException(checkExceptionResult)
                    else
                        _playResult.value =
                            if(checkExceptionResult.code == 410) {
                                // With code 410 the result is a message-style failure holding only
                                // the converted text.
                                app.di.Result.MessageFailure(checkExceptionResult.messageText)
                            }else{
                                app.di.Result.Failure(checkExceptionResult.messageText)
                            }
                }
            )
        )
    }

    /**
     * Works like playOption, but the parameter wraps the whole product instead of a number.
     * Results land in the same playResult holder, so a later play's outcome replaces an earlier
     * one.
     */
    fun playBouquet(bouquet: Product) {
        viewModelScope.launch(
            block = ExecuteTask(
                start = ExecuteResourceStart(_playResult),
                success = { result -> _playResult.value = Result.Success(result) },
                usecase = playBouquets,
                param = PlayBouquetsUseCase.PlayByBouquet(bouquet),
                fail = { throwable ->
                    val checkExceptionResult = AppModule.repository.toAppException(throwable)
                    // Status 401 is left to the session handler
                    if (checkExceptionResult.code == 401)
                        AppModule.sessionHandler.handleException(checkExceptionResult)
                    else
                        _playResult.value =
                            if(checkExceptionResult.code == 410) {
                                app.di.Result.MessageFailure(checkExceptionResult.messageText)
                            }else{
                                app.di.Result.Failure(checkExceptionResult.messageText)
                            }
                }
            )
        )
    }

}
