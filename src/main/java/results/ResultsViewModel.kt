/*
 * Loads two pieces of results data, a list of banner images and the latest draw result, each by
 * running its use case through ExecuteTask inside viewModelScope. Each load hands its own live
 * data to ExecuteResourceStart, stores Result.Success on success, and on error turns the throwable
 * into an app exception through the repository. That exception's code picks the failure type: 410
 * gives MessageFailure and any other code gives Failure. Both failure types carry a retry that
 * reruns the same load. Banners are held in a MutableLiveData while the latest result uses
 * SingleLiveEvent, and the two loads can be called in any order because each writes only its own
 * live data.
 */
package results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.models.ImageData
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.results.domain.LatestResultUseCase
import app.results.domain.ResultsBannerUseCase
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

/**
 * Both use cases are passed to ExecuteTask with input Unit, so neither load takes parameters from
 * the caller.
 */
class ResultsViewModel(
    private val getLatestResult: LatestResultUseCase,
    private val getResultsBannerUseCase: ResultsBannerUseCase
) : BaseViewModel() {

    /**
     * This backing store is handed to ExecuteResourceStart and also written by both callbacks in
     * getBanner.
     */
    private val _banners = MutableLiveData<Result<List<ImageData>>>()
    val banners: LiveData<Result<List<ImageData>>> get() = _banners

    /**
     * Only loadLatestResult writes to this, and its public view is declared at the end of the
     * class.
     */
    private val _latestResult = SingleLiveEvent<Result<DrawResult>>()

    /**
     * Each call launches a new coroutine and nothing deduplicates requests, so a retry while a
     * load is still running starts a second request that writes to the same _banners.
     */
    fun getBanner() {
        // Session-expiry handling is off for this request
        val sessionExpired = false
        viewModelScope.launch(
            block = ExecuteTask(
                execute = ExecuteResourceStart(_banners),
                onResourceSuccess = {
                    _banners.value = Result.Success(it)
                },

                onResourceError = {
                    val error = AppModule.repository.toAppException(it)

                    val errorResult = if (error.code == 410) {
                        // For example, an error with code 410 becomes MessageFailure with its
                        // messageText, and retry is a reference to getBanner, so invoking it
                        // reruns this whole method.
                        Result.MessageFailure(
                            message = error.messageText,
                            retry = ::getBanner
                        )
                    } else {
                        // Every code other than 410, including 401, becomes a plain Failure with
                        // the same message and retry.
                        Result.Failure (
                            message = error.messageText,
                            retry = ::getBanner
                        )
                    }
                    if (sessionExpired) {
                        if (error.code == 401) {
                            AppModule.sessionHandler.handleException(error)
                        } else {
                            // Because sessionExpired is the constant false, this branch and the
                            // 401 hand-off above do not run here. Every error goes to the outer
                            // else branch instead.
                            _banners.value = errorResult
                        }
                    } else {
                        _banners.value = errorResult
                    }
                },
                useCase = getResultsBannerUseCase,
                input = Unit
            )
        )
    }

    fun loadLatestResult() {
        // Session-expiry handling is off for this request
        val sessionExpired = false
        viewModelScope.launch(
            block = ExecuteTask(
                execute = ExecuteResourceStart(_latestResult),
                onResourceSuccess = {
                    _latestResult.value = Result.Success(it)
                },
                onResourceError = {
                    val error = AppModule.repository.toAppException(it)
                    val errorResult = if(error.code == 410){
                        // The retry lambda calls loadLatestResult again, and the new request
                        // reports to the same latestResult.
                        Result.MessageFailure(error.messageText) { loadLatestResult() }
                    } else {
                        // Codes other than 410 end up here with the same retry lambda as the 410
                        // case.
                        Result.Failure(error.messageText, { loadLatestResult() })
                    }

                    if (sessionExpired) {
                        if (error.code == 401) {
                            AppModule.sessionHandler.handleException(error)
                        } else {
                            _latestResult.value = errorResult
                        }
                    }else{
                        // Because sessionExpired is false, a 401 error is stored here like any
                        // other and never reaches sessionHandler.
                        _latestResult.value = errorResult
                    }
                },
                useCase = getLatestResult,
                input = Unit
            )
        )
    }

    /**
     * This is a read-only view of _latestResult, so only this class can post to it.
     */
    val latestResult: LiveData<Result<DrawResult>> get() = _latestResult
}
