/*
 * Drives a support form in two independent steps: loadFormOptions fetches the gender, category and
 * country choices, and submitSupport sends the filled-in form. Each step reports through its own
 * state, so a send in progress does not overwrite the options already loaded. Both map errors the
 * same way, code 410 to MessageFailure and any other code to Failure, but only the options load
 * attaches a retry.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.support.domain.GetSupportOptionsUseCase
import app.support.domain.SendSupportUseCase
import app.model.IdValue
import app.viewmodel.exec.BaseViewModel
import kotlinx.coroutines.launch

class SupportViewModel(
    private val sendSupport: SendSupportUseCase,
    private val getSupportData: GetSupportOptionsUseCase,
) : BaseViewModel() {

    /**
     * Success carries the FormOptions payload returned by getSupportData.
     */
    private val _formOptionsState = SingleLiveEvent<Result<FormOptions>>()
    val formOptionsState: LiveData<Result<FormOptions>> = _formOptionsState

    /**
     * Success carries the String payload returned by sendSupport.
     */
    private val _sendResultState = SingleLiveEvent<Result<String>>()
    val sendResultState: LiveData<Result<String>> = _sendResultState

    fun loadFormOptions() {
        // Retrying repeats the fetch from the start in a new coroutine.
        val retry = { loadFormOptions() }
        viewModelScope.launch {
            execute(
                onResourceStart = { _formOptionsState.value = Result.Loading },
                onPayload       = { _formOptionsState.value = Result.Success(it) },
                usecase         = getSupportData,
                params          = Unit,
                onError         = { ex ->
                    val appEx = AppModule.repository.toAppException(ex)
                    val checkSession = false
                    if (checkSession && appEx.code == 401) {
                        AppModule.sessionHandler.handleException(appEx)
                    } else {
                        // For example, code 410 yields MessageFailure(message, retry), while 503
                        // yields Failure(message, retry).
                        _formOptionsState.value = if (appEx.code == 410) {
                            Result.MessageFailure(appEx.message, retry)
                        } else {
                            Result.Failure(appEx.message, retry)
                        }
                    }
                },
            )
        }
    }

    /**
     * Gender is passed on as the IdValue itself, while only the ids of country and category reach
     * the request.
     */
    fun submitSupport(
        fullName: String,
        userEmail: String,
        userGender: IdValue,
        userCountry: IdValue,
        userPhone: String,
        selectedCategory: IdValue,
        message: String,
    ) {
        // Params are built before launch, so the country and category ids are converted to Long
        // once, when the call is made.
        val params = SendSupportUseCase.Params(
            fullName = fullName,
            email = userEmail,
            gender = userGender,
            countryId = userCountry.id.toLong(),
            phoneNumber = userPhone,
            subject = selectedCategory.id.toLong(),
            message = message,
        )
        // Each call launches a separate coroutine, and concurrent submissions all report into the
        // one sendResultState.
        viewModelScope.launch {
            execute(
                onResourceStart = { _sendResultState.value = Result.Loading },
                onPayload       = { _sendResultState.value = Result.Success(it) },
                usecase         = sendSupport,
                params          = params,
                onError         = { ex ->
                    val appEx = AppModule.repository.toAppException(ex)
                    val checkSession = false
                    if (checkSession && appEx.code == 401) {
                        AppModule.sessionHandler.handleException(appEx)
                    } else {
                        // No retry is attached, so a failed send carries null and repeating it
                        // means calling submitSupport again with the form fields.
                        _sendResultState.value = if (appEx.code == 410) {
                            Result.MessageFailure(appEx.message, null)
                        } else {
                            Result.Failure(appEx.message, null)
                        }
                    }
                },
            )
        }
    }
}
