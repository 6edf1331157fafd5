/*
 * Fetches an info card with its social links through a use case and reports loading, success or
 * failure with a retry on one observable state.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.models.InfoCard
import api.models.SocialLink
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.support.domain.GetQuestionsUseCase
import app.viewmodel.exec.BaseViewModel
import kotlinx.coroutines.launch

class QuestionsViewModel(
    private val getQuestions: GetQuestionsUseCase,
) : BaseViewModel() {

    /**
     * Success holds the card and its links as a Pair; only this class writes the event, and
     * questionsState exposes it read-only.
     */
    private val _questionsState = SingleLiveEvent<Result<Pair<InfoCard, List<SocialLink>>>>()
    val questionsState: LiveData<Result<Pair<InfoCard, List<SocialLink>>>> = _questionsState

    fun loadQuestions() {
        // The lambda re-enters loadQuestions, so a retry starts over with a new coroutine rather
        // than resuming the failed one.
        val retry = { loadQuestions() }
        viewModelScope.launch {
            execute(
                onResourceStart = { _questionsState.value = Result.Loading },
                onPayload       = { _questionsState.value = Result.Success(it) },
                usecase         = getQuestions,
                params          = Unit,
                onError         = { ex ->
                    val appEx = AppModule.repository.toAppException(ex)
                    val checkSession = false
                    if (checkSession && appEx.code == 401) {
                        AppModule.sessionHandler.handleException(appEx)
                    } else {
                        // The error code picks the failure kind: 410 yields
                        // MessageFailure(message, retry) and, say, 500 yields Failure(message,
                        // retry).
                        _questionsState.value = if (appEx.code == 410) {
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
