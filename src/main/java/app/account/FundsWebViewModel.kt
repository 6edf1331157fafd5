/*
 * Requests a string result for the given funds parameters from GetFundsWebViewUseCase and exposes
 * it as read-only LiveData through fundsResult. loadFunds packs its four arguments into a request.
 * It then passes that request, the target event holder and a retry action to executeResource from
 * BaseViewModel, run in viewModelScope.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.di.Result
import app.di.SingleLiveEvent
import account.GetFundsWebViewUseCase
import app.viewmodel.exec.BaseViewModel
import java.math.BigDecimal

class FundsWebViewModel(
    private val getFundsWebViewUseCase: GetFundsWebViewUseCase
):BaseViewModel() {

    private val mutableFundsResult = SingleLiveEvent<Result<String>>()
    val fundsResult: LiveData<Result<String>>
        get() = mutableFundsResult

    fun loadFunds(name: String, amount: BigDecimal, isSubscribe: Boolean, subscribeCount: Int) {
        val request = GetFundsWebViewUseCase.FundsWebViewRequest(
            name,
            amount,
            isSubscribe,
            subscribeCount
        )
        // The closure captures the same four values, so a retry repeats the identical request.
        val retryAction: () -> Unit = {
            loadFunds(
                name,
                amount,
                isSubscribe,
                subscribeCount
            )
        }
        executeResource(
                viewModelScope,
                this.getFundsWebViewUseCase,
                request,
                mutableFundsResult,
                retryAction
        )
    }
}
