/*
 * Drives a two-step password recovery. verifyOtp checks a code with the forgot-password use case,
 * and changePassword then submits the new password with a token. Each step reports start, success
 * and error through its own one-shot event, so observers of one step never receive the other's
 * states.
 */
package app.auth

import app.authentication.ForgotPasswordUseCase
import app.authentication.ResetPasswordUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

class PasswordViewModel(
    private val forgotPassword: ForgotPasswordUseCase,
    private val resetPassword: ResetPasswordUseCase
) : BaseViewModel() {
    private val _forgotResult = SingleLiveEvent<Result<String>>()
    private val _resetResult = SingleLiveEvent<Result<String>>()
    /**
     * Despite its name, this exposes the forgot-password verification result produced by
     * verifyOtp.
     */
    val otpState: LiveData<Result<String>>
        get() = _forgotResult
    val resetResult: LiveData<Result<String>>
        get() = _resetResult

    fun verifyOtp(otp: String, token: String, type: String) {
        viewModelScope.launch {
            forgotPassword(
                ForgotPasswordUseCase.OtpRequest(otp, token, type),
                onStart = { _forgotResult.start() },
                onResult = { _forgotResult.value = Result.Success(it) },
                onError = { _forgotResult.error(it) }
            )
        }
    }

    /**
     * Both password fields are passed through unchanged, and this method does not compare them
     * itself.
     */
    fun changePassword(newPassword: String, confirmNewPassword: String, token: String) {
        viewModelScope.launch {
            resetPassword(
                ResetPasswordUseCase.ResetPasswordParams(newPassword, confirmNewPassword, token),
                onStart = { _resetResult.start() },
                onResult = { _resetResult.value = Result.Success(it) },
                onError = { _resetResult.error(it) }
            )
        }
    }
}
