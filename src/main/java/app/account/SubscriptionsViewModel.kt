/*
 * Loads the subscription list through GetSubscriptionsUseCase in viewModelScope. It keeps the
 * latest Result in MutableLiveData, which getSubscriptionsResult exposes read-only.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.Result
import app.model.Subscription
import account.GetSubscriptionsUseCase
import app.viewmodel.exec.BaseViewModel

class SubscriptionsViewModel(
    private val getSubscriptions: GetSubscriptionsUseCase
) : BaseViewModel() {

    private val mutableSubscriptionsResult = MutableLiveData<Result<List<Subscription>>>()
    fun getSubscriptionsResult(): LiveData<Result<List<Subscription>>> = mutableSubscriptionsResult

    fun loadSubscriptions() {
        // The use case takes no input, so Unit is the request; passing this method as the retry
        // action reruns the same load.
        executeResource(
            viewModelScope,
            getSubscriptions,
            Unit,
            mutableSubscriptionsResult,
            this::loadSubscriptions
        )
    }
}
