/*
 * Sends a password change request through the injected use case via the base class's executeTask
 * and publishes the outcome on result. The three password fields go into the use case's params
 * unchanged. Failures are first converted by the repository into an app exception, then routed by
 * code: 401 goes to the session handler, and any other code is posted as a failure.
 */
package app.account

import account.ChangePasswordUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart

class ChangePasswordViewModel(
    private val changePassword: ChangePasswordUseCase,
) : BaseViewModel() {
    /**
     * Only this class writes to it; observers get the read-only result view.
     */
    private val _result = SingleLiveEvent<Result<String>>()
    val result: LiveData<Result<String>> get() = _result

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String,
    ) {
        executeTask(
            executeOn = viewModelScope,
            taskState = ExecuteResourceStart(_result),
            taskUseCase = changePassword,
            taskUseCaseParam = ChangePasswordUseCase.ChangePasswordParams(oldPassword,
                newPassword,
                confirmNewPassword),
            onSuccess = { _result.value = Result.Success(it) },
            onError = {
                AppModule.repository.toAppException(it).apply {
                    // For a 401 nothing is posted to result, so observers see no outcome for that
                    // call and the session handler deals with it.
                    if (code == 401) {
                        AppModule.sessionHandler.handleException(this)
                    } else {
                        // Example: code 410 becomes MessageFailure and 500 becomes Failure; both
                        // carry the exception's message and a null second value.
                        _result.value = if (code == 410) {
                            Result.MessageFailure(message, null)
                        } else {
                            Result.Failure(message, null)
                        }
                    }
                }
            }
        )
    }

}
