/*
 * Runs the logout use case with no input and exposes its outcome as a one-shot event, so each
 * result reaches observers once.
 */
package app.settings.hilt

import account.LogoutUseCase
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel

class LogoutViewModel(private val logoutUseCase: LogoutUseCase) : BaseViewModel() {

    private val _result = SingleLiveEvent<Result<Unit>>()
    val logoutResult: SingleLiveEvent<Result<Unit>> get() = _result

    fun logout() {
        // false: every error, 401 included, is posted to the result
        executeResource(logoutUseCase, Unit, _result, false)
    }
}
