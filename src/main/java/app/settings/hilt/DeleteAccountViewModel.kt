package app.settings.hilt

import app.settings.domain.ConfirmDeleteMyAccountUseCase
import androidx.lifecycle.LiveData
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel

/**
 * [DeleteAccountViewModel] handles the final confirmation of account deletion.
 */
class DeleteAccountViewModel(
    private val confirmDeleteMyAccountUseCase: ConfirmDeleteMyAccountUseCase
) : BaseViewModel() {

    /**
     * SingleLiveEvent is used so a deletion result is delivered once and not replayed to an
     * observer that re-subscribes after a configuration change.
     */
    private val _result = SingleLiveEvent<Result<Unit>>()
    val result: LiveData<Result<Unit>> get() = _result

    /**
     * Confirms the account deletion with the given [pass].
     */
    fun deleteAccount(pass: String) {
        // true: a 401 error is handled globally instead of being posted to the result
        executeResource(confirmDeleteMyAccountUseCase, pass, _result, true)
    }
}
