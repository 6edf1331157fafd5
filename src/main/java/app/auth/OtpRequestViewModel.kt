/*
 * Asks for a one-time password for a username and publishes the request's progress as a one-shot
 * observable state.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.authentication.RequestOtpForgotPasswordUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import com.ixvadex.lotojordan.data.api.dto.SecretQuestionDTO
import kotlinx.coroutines.launch

class OtpRequestViewModel(private val  requestOTP: RequestOtpForgotPasswordUseCase) : BaseViewModel() {
    private val otpResult = MutableLiveData<Result<SecretQuestionDTO>>()
    private val _otpState = SingleLiveEvent<Result<Pair<String, String>>>()
    /**
     * A read-only view, so only this class can push start, success or error states.
     */
    val otpState: LiveData<Result<Pair<String, String>>>
        get() = _otpState

    /**
     * Each call launches its own coroutine in the view-model scope, and the use case's start,
     * result and error callbacks all write into the same event.
     */
    fun requestOtp(username: String){
        viewModelScope.launch {
            requestOTP(
                username,
                onStart = { _otpState.start()},
                onResult = { _otpState.value = Result.Success(it) },
                onError = { _otpState.error(it, false) }
            )
        }
    }

}
