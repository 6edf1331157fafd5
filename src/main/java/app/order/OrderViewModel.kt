/*
 * Drives the order screen by running four use cases through the base class's executeTask and
 * publishing each outcome into its own private event holder, exposed read-only as LiveData. Each
 * action first sets a start state, then either a Success holding the use case's value or a failure
 * built from the repository's app exception. Order loads keep one job under a shared key in jobs,
 * cancelling the earlier job first, and choose their target state by whether a first load has
 * already succeeded.
 */
package app.order

import androidx.lifecycle.LiveData
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.model.Order
import app.model.Entry
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceError
import app.viewmodel.exec.ExecuteResourceStart
import app.order.domain.ClearCartUseCase
import app.order.domain.DeleteOrderEntryUseCase
import app.order.domain.GetMyOrderUseCase
import app.order.domain.PurchaseUseCase

/**
 * All four use cases come from the constructor; the class builds none of them itself.
 */
class OrderViewModel(
        private val getMyOrderUseCase: GetMyOrderUseCase,
        private val deleteOrderEntryUseCase: DeleteOrderEntryUseCase,
        private val purchaseUseCase: PurchaseUseCase,
        private val clearCartUseCase: ClearCartUseCase
) : BaseViewModel() {

    private val _myOrderState = SingleLiveEvent<Result<Order>>()
    private val _reloadState = SingleLiveEvent<Result<Order>>()
    private val _deleteEntryState = SingleLiveEvent<Result<Order>>()
    /**
     * Unlike the other states, a purchase success carries a Pair of a String and a PurchaseResult
     * rather than an Order.
     */
    private val _purchaseState = SingleLiveEvent<Result<Pair<String, PurchaseResult>>>()
    private val _clearCartState = SingleLiveEvent<Result<Order>>()

    /**
     * Each getter returns the matching private holder typed as LiveData, so observers can read
     * values but cannot post them.
     */
    val clearCartState: LiveData<Result<Order>> get() = _clearCartState
    val deleteEntryState: LiveData<Result<Order>> get() = _deleteEntryState
    val myOrderState: LiveData<Result<Order>> get() = _myOrderState
    val reloadState: LiveData<Result<Order>> get() = _reloadState
    val purchaseState: LiveData<Result<Pair<String, PurchaseResult>>> get() = _purchaseState

    fun purchase(numberOfDraws: Int?) {
        // The error handler converts the throwable through the repository before checking its
        // code, so every branch below works on the app exception's code and message.
        executeTask(
                onStart = ExecuteResourceStart(_purchaseState),
                onSuccess = {
                    _purchaseState.value = Result.Success(it)
                },
                errorParam = { throwable ->
                    val exception = AppModule.repository.toAppException(throwable)

                    if (exception.code == 401) {
                        // A 401 goes only to the session handler, so after its start state
                        // _purchaseState receives no further value for this call.
                        AppModule.sessionHandler.handleException(exception)

                    } else {
                        _purchaseState.value = when (exception.code) {
                            // For example, code 410 yields MessageFailure with the exception
                            // message and 500 yields Failure; both pass null as the second
                            // argument.
                            410 -> Result.MessageFailure(exception.message, null)
                            else -> Result.Failure(exception.message, null)
                        }
                    }
                },
                params = PurchaseUseCase.PurchaseRequest(numberOfDraws),
                useCase = purchaseUseCase
        )
    }

    fun clearCart(numberOfDraws: Int?) {
        // Its error handling matches purchase: a 401 goes to the session handler, 410 gives
        // MessageFailure, and any other code gives Failure.
        executeTask(
                onStart = ExecuteResourceStart(_clearCartState),
                onSuccess = {
                    _clearCartState.value = Result.Success(it)
                },
                errorParam = { throwable ->
                    val exception = AppModule.repository.toAppException(throwable)

                    if (exception.code == 401) {
                        AppModule.sessionHandler.handleException(exception)

                    } else {
                        // Only the 410 check decides between the two failure kinds; the 401 case
                        // has already left through the branch above.
                        _clearCartState.value = when (exception.code) {
                            410 -> Result.MessageFailure(exception.message, null)
                            else -> Result.Failure(exception.message, null)
                        }
                    }
                },
                params = ClearCartUseCase.ClearCartParams(numberOfDraws != null),
                useCase = clearCartUseCase
        )
    }

    fun deleteOrderEntry(orderEntry: Entry, numberOfDraws: Int?) {
        // Besides the entry to remove, numberOfDraws is passed to the use case unchanged.
        executeTask(
                onStart = ExecuteResourceStart(_deleteEntryState),
                onSuccess = {
                    _deleteEntryState.value = Result.Success(it)
                },
                // Errors here are reported without session handling
                errorParam = { throwable ->
                    val exception = AppModule.repository.toAppException(throwable)
                    _deleteEntryState.value = when (exception.code) {
                        // With no 401 branch here, a 401 falls through to else and becomes a plain
                        // Failure.
                        410 -> Result.MessageFailure(exception.message, null)
                        else -> Result.Failure(exception.message, null)
                    }
                },
                useCase = deleteOrderEntryUseCase,
                params = DeleteOrderEntryUseCase.DeleteEntryParams(orderEntry, numberOfDraws)
        )
    }

    /**
     * The retry callback calls reloadMyOrder again, which re-checks myOrderState, so a retry made
     * after the first load succeeds targets reloadState.
     */
    fun reloadMyOrder(numberOfDraws: Int?) {
        // Cancelling first means only the newest order load keeps running in jobs.
        jobs[LOAD_MY_ORDER_JOB]?.cancel()

        // Once an order has loaded, further loads go to reloadState
        jobs[LOAD_MY_ORDER_JOB] = if (_myOrderState.value is Result.Success<*>) {
            // After a successful first load, errors and progress go to reloadState, so myOrderState
            // keeps showing the loaded order.
            executeTask(
                    onStart = ExecuteResourceStart(_reloadState),
                    onSuccess = {
                        _reloadState.value = Result.Success(it)
                    },
                    errorParam = ExecuteResourceError(
                            true, _reloadState
                    ) { reloadMyOrder(numberOfDraws) },
                    useCase = getMyOrderUseCase,
                    params = numberOfDraws
            )
        } else {
            // This branch runs whenever myOrderState holds anything but Success, such as no value
            // yet, a start state or an earlier failure.
            executeTask(
                    onStart = ExecuteResourceStart(_myOrderState),
                    onSuccess = {
                        _myOrderState.value = Result.Success(it)
                    },
                    errorParam = ExecuteResourceError(
                            true, _myOrderState
                    ) { reloadMyOrder(numberOfDraws) },
                    useCase = getMyOrderUseCase,
                    params = numberOfDraws
            )
        }
    }

    /**
     * Its retry calls loadMyOrder again, so retries also pass null to getMyOrderUseCase.
     */
    fun loadMyOrder() {
        // Unlike reloadMyOrder, this always reports to myOrderState and fetches with a null number
        // of draws.
        jobs[LOAD_MY_ORDER_JOB]?.cancel()

        // Shares the job key with reloadMyOrder, so a first load cancels any pending load and the
        // reverse.
        jobs[LOAD_MY_ORDER_JOB] = executeTask(
                onStart = ExecuteResourceStart(_myOrderState),
                onSuccess = {
                    _myOrderState.value = Result.Success(it)
                },
                errorParam = ExecuteResourceError(
                        true, _myOrderState
                ) { loadMyOrder() },
                useCase = getMyOrderUseCase,
                params = null
        )
    }

    companion object {
        /**
         * Key in jobs shared by loadMyOrder and reloadMyOrder.
         */
        private const val LOAD_MY_ORDER_JOB = "my_order"
    }

}
