/*
 * Fetches a withdrawal-check URL string and publishes it through withdrawLink as a Result. It uses
 * the same ExecuteTask success, cached-result and error callbacks as the account view model.
 */
package app.account

import account.GetWithdrawalCheckUrlUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class WithdrawLinkViewModel(
	private val getWithdrawFundsLinkUseCase: GetWithdrawalCheckUrlUseCase
): BaseViewModel() {

	private val withdrawLinkLiveData = SingleLiveEvent<Result<String>>()

	val withdrawLink: LiveData<Result<String>>
		get() = withdrawLinkLiveData

	fun loadWithdrawLink() {
		viewModelScope.launch {
			ExecuteTask(
				onSuccess = {
					withdrawLinkLiveData.value = Result.Success(it)
				},
				onCachedResult = {
					withdrawLinkLiveData.value = Result.Success(it)
				},
				useCase = getWithdrawFundsLinkUseCase,
				input = Unit,
				onError = {
					val exception = AppModule.repository.toAppException(it)
					if (exception.code == 401) {
						// A 401 is left to the session handler and no Result is published. A 410
						// becomes MessageFailure and any other code becomes Failure, each with a
						// retry that reloads the link.
						AppModule.sessionHandler.handleException(exception)
						return@ExecuteTask
					}

					withdrawLinkLiveData.value = if (exception.code == 410) {
						Result.MessageFailure(exception.message) { loadWithdrawLink() }
					} else {
						Result.Failure(exception.message) { loadWithdrawLink() }
					}
				}
			)
		}
	}
}
