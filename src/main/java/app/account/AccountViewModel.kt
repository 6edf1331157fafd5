/*
 * Exposes the account balance, the inbox count and logout to a screen as observable Result values.
 * Each public method launches a coroutine in viewModelScope and passes ExecuteTask a use case with
 * Unit input, plus success, cached-result and error callbacks. The success and cached callbacks
 * both publish Result.Success. The error callback maps the throwable through the repository: a 401
 * goes to the session handler and nothing is published, and any other code is published as a
 * failure.
 */
package app.account

import account.GetAccountInfoUseCase
import account.GetInboxCountUseCase
import account.LogoutUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.AccountBalance
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteTask
import kotlinx.coroutines.launch

class AccountViewModel(
    private val getAccountInfo: GetAccountInfoUseCase,
    private val getInboxCount: GetInboxCountUseCase,
    private val logout: LogoutUseCase
) : BaseViewModel() {

    /**
     * MutableLiveData keeps its latest value, so an observer that subscribes later still receives
     * the last balance or failure.
     */
    private val accountInfoLiveData = MutableLiveData<Result<AccountBalance>>()
    private val inboxCountLiveData = SingleLiveEvent<Result<Int>>()
    private val logoutResultLiveData = SingleLiveEvent<Result<Unit>>()

    val accountInfo: LiveData<Result<AccountBalance>>
        get() = accountInfoLiveData

    val inboxCount: LiveData<Result<Int>>
        get() = inboxCountLiveData

    val logoutResult: LiveData<Result<Unit>>
        get() = logoutResultLiveData

    fun loadAccountInfo() {
        viewModelScope.launch {
            ExecuteTask({
                            // LiveData.value may only be set on the main thread, so ExecuteTask
                            // must invoke this callback there.
                            accountInfoLiveData.value = Result.Success(it)
                        }, { cachedAccountInfo: AccountBalance ->
                            accountInfoLiveData.value = Result.Success(cachedAccountInfo)
                        }, getAccountInfo, Unit, {
                            val exception = AppModule.repository.toAppException(it)
                            // After a 401 nothing is published, so observers keep their previous
                            // value and see no failure for this call.
                            if (exception.code == 401) {
                                AppModule.sessionHandler.handleException(exception)
                                return@ExecuteTask
                            }
                            // A 410 yields MessageFailure and every other code yields Failure.
                            // Both carry a retry lambda that calls loadAccountInfo again, which
                            // launches a fresh request.
                            accountInfoLiveData.value = if (exception.code == 410) {
                                Result.MessageFailure(exception.message) { loadAccountInfo() }
                            } else {
                                Result.Failure(exception.message) { loadAccountInfo() }
                            }
                        })
        }
    }

    fun loadInboxCount() {
        viewModelScope.launch {
            ExecuteTask({
                            inboxCountLiveData.value = Result.Success(it)
                        }, { cachedInboxCount: Int ->
                            inboxCountLiveData.value = Result.Success(cachedInboxCount)
                        }, getInboxCount, Unit, {
                            val exception = AppModule.repository.toAppException(it)
                            if (exception.code == 401) {
                                AppModule.sessionHandler.handleException(exception)
                                return@ExecuteTask
                            }
                            inboxCountLiveData.value = if (exception.code == 410) {
                                // Unlike the balance, inbox-count failures pass null as the retry
                                // action, so observers get no retry from the Result.
                                Result.MessageFailure(exception.message, null)
                            } else {
                                Result.Failure(exception.message, null)
                            }
                        })
        }
    }

    fun logout() {
        viewModelScope.launch {
            ExecuteTask({
                            logoutResultLiveData.value = Result.Success(it)
                        }, { cachedLogout: Unit ->
                            logoutResultLiveData.value = Result.Success(cachedLogout)
                        }, logout, Unit, {
                            val exception = AppModule.repository.toAppException(it)
                            if (exception.code == 401) {
                                AppModule.sessionHandler.handleException(exception)
                                return@ExecuteTask
                            }
                            logoutResultLiveData.value = if (exception.code == 410) {
                                Result.MessageFailure(exception.message, null)
                            } else {
                                Result.Failure(exception.message, null)
                            }
                        })
        }
    }
}
