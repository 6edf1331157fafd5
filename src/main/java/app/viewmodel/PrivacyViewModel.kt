/*
 * Loads privacy data through a use case and reports each stage on one observable state: loading,
 * success with a text and its social links, or a failure that carries a retry.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.models.SocialLink
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.support.domain.GetPrivacyUseCase
import app.viewmodel.exec.BaseViewModel
import kotlinx.coroutines.launch

class PrivacyViewModel(
    private val getPrivacyData: GetPrivacyUseCase,
) : BaseViewModel() {

    /**
     * Only this class writes the mutable event; observers get the read-only privacyState view of
     * the same object.
     */
    private val _privacyState = SingleLiveEvent<Result<Pair<String, List<SocialLink>>>>()
    val privacyState: LiveData<Result<Pair<String, List<SocialLink>>>> = _privacyState

    fun loadPrivacy() {
        // Calling retry repeats the whole load, launching a fresh coroutine and a new execute
        // call.
        val retry = { loadPrivacy() }
        viewModelScope.launch {
            execute(
                onResourceStart = { _privacyState.value = Result.Loading },
                onPayload       = { _privacyState.value = Result.Success(it) },
                usecase         = getPrivacyData,
                params          = Unit,
                onError         = { ex ->
                    val appEx = AppModule.repository.toAppException(ex)
                    val checkSession = false
                    if (checkSession && appEx.code == 401) {
                        AppModule.sessionHandler.handleException(appEx)
                    } else {
                        // Code 410 becomes MessageFailure and any other code Failure; both keep
                        // the message and retry, so code 404 gives Failure(message, retry).
                        _privacyState.value = if (appEx.code == 410) {
                            Result.MessageFailure(appEx.message, retry)
                        } else {
                            Result.Failure(appEx.message, retry)
                        }
                    }
                },
            )
        }
    }
}
