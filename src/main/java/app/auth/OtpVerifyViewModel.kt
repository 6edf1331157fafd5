/*
 * Verifies an entered OTP against a token from an earlier step and publishes the outcome as a
 * one-shot event.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.authentication.RegisterVerifyUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import kotlinx.coroutines.launch

class OtpVerifyViewModel(private val verify: RegisterVerifyUseCase) : BaseViewModel() {
    private val _verifyResult = SingleLiveEvent<Result<String>>()
    val verifyResult: LiveData<Result<String>>
        get() = _verifyResult

    /**
     * Unpacks the AuthToken into the use case params alongside the code, and a success carries the
     * use case's string result.
     */
    fun verifyOtp(otp: String, input: AuthToken) {
        viewModelScope.launch {
            verify(
                RegisterVerifyUseCase.Params(otp, input.token, input.type),
                onStart = { _verifyResult.start() },
                onResult = { _verifyResult.value = Result.Success(it) },
                onError = { _verifyResult.error(it) }
            )
        }
    }
}
