/*
 * Fetches a terms string together with social links through a use case and exposes the outcome as
 * a Result. loadTerms runs the task in viewModelScope and wraps success in Result.Success. Errors
 * go through the repository's conversion and become either a message failure or a plain failure.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.models.SocialLink
import app.base.AppModule
import app.contactus.domain.GetTermsDataUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class TermsViewModel(private val getTermsData: GetTermsDataUseCase) : BaseViewModel() {

    private val _terms = SingleLiveEvent<Result<Pair<String, List<SocialLink>>>>()
    /**
     * Read-only view for observers; values are set only through _terms inside loadTerms.
     */
    val terms: LiveData<Result<Pair<String, List<SocialLink>>>> get() = _terms

    fun loadTerms()
    {
        // unauthorized errors are reported as ordinary failures here
        val handleUnauthorized = false
        viewModelScope.launch {
            ExecuteTask(ExecuteResourceStart(_terms),
                onSuccess = { _terms.value = Result.Success(it); },
                executedTask = getTermsData,
                requestValues = Unit,
                onError = {
                    AppModule.repository.toAppException(it).apply {
                        if (handleUnauthorized && code == 401) {
                            AppModule.sessionHandler.handleException(this)
                        } else {
                            // For example, a converted code of 410 posts MessageFailure and 500
                            // posts Failure; either keeps a retry lambda that reruns loadTerms
                            // from the start.
                            if (code == 410) _terms.value = Result.MessageFailure(
                                    message) { loadTerms() } else _terms.value =
                                Result.Failure(message) { loadTerms() }
                        }
                    }
                })
        }
    }
}
