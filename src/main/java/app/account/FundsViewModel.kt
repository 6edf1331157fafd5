/*
 * Runs the funds use cases (load payment options, redeem a voucher, send an OTP, confirm an OTP)
 * through the inherited executeResource helper, and publishes each outcome as a Result to its own
 * observable. Payment options go to a plain MutableLiveData, which keeps its last value for new
 * observers. The voucher and OTP results go to SingleLiveEvent holders. The two OTP calls store
 * their returned job in jobs, keyed by their use case.
 */
package app.account

import account.AddFundsRequest
import account.AddVoucherFundsUseCase
import account.ConfirmOtpForAddFundsUseCase
import account.GetFundsOptionsUseCase
import account.SendOtpForAddFundsUseCase
import api.models.PaymentOption
import api.models.PaymentOption.PaymentMethod
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceDefaultSuccess
import app.viewmodel.exec.ExecuteResourceError
import app.viewmodel.exec.ExecuteResourceStart
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal

class FundsViewModel(
    private val getFundsOptionsUseCase: GetFundsOptionsUseCase,
    private val addVoucherFundsUseCase: AddVoucherFundsUseCase,
    private val sendOTPForAddFundsUseCase: SendOtpForAddFundsUseCase,
    private val confirmOTPForAddFundsUseCase: ConfirmOtpForAddFundsUseCase
) : BaseViewModel() {
    /**
     * Written only by executeResource in loadFundsOptions; outside code sees it through the
     * read-only fundsOptions.
     */
    private val fundsOptionsResource = MutableLiveData<Result<List<PaymentOption>>>()

    val fundsOptions: LiveData<Result<List<PaymentOption>>> get() = fundsOptionsResource

    fun loadFundsOptions() {
        // The retry action calls this same method again, so a retry reruns the whole load.
        executeResource(
            resource = fundsOptionsResource,
            errorDelegate = ExecuteResourceError(true, fundsOptionsResource,
                retryAction = { loadFundsOptions() })
        ) { getFundsOptionsUseCase.execute(Unit, it) }
    }

    private val _voucherResult = SingleLiveEvent<Result<String>>()

    val voucherResult: LiveData<Result<String>> get() = _voucherResult

    fun addVoucher(code: String) {
        // Unlike the other calls, this passes start, success and error delegates positionally, all
        // aimed at _voucherResult. No job is kept, so repeated calls run side by side.
        executeResource(
            ExecuteResourceStart(_voucherResult),
            ExecuteResourceDefaultSuccess(_voucherResult),
            ExecuteResourceError(true, _voucherResult)
        ) { addVoucherFundsUseCase.execute(AddVoucherFundsUseCase.VoucherParams(code), it) }
    }

    private val _sendOtpResult = SingleLiveEvent<Result<AddFundsRequest>>()

    val sendOtpResult: LiveData<Result<AddFundsRequest>> get() = _sendOtpResult

    fun sendOtp(type: PaymentMethod, amount: BigDecimal, mobile: String) {
        cancelJob(sendOTPForAddFundsUseCase)
        // The job is kept so a new request cancels the pending one
        jobs[sendOTPForAddFundsUseCase] = executeResource(
            resource = _sendOtpResult,
            errorDelegate = ExecuteResourceError(true, resource = _sendOtpResult)
        ) { sendOTPForAddFundsUseCase.execute(SendOtpForAddFundsUseCase.SendOtpParams(type, amount, mobile), onResult = it) }
    }

    private val _confirmOtpResult = SingleLiveEvent<Result<String>>()

    val confirmOtpResult: LiveData<Result<String>> get() = _confirmOtpResult

    fun confirmOtp(type: PaymentMethod, amount: BigDecimal, mobile: String, otp: String) {
        // Confirm and send use different use cases as keys, so starting a confirm does not cancel
        // a pending send, and the reverse holds too.
        cancelJob(confirmOTPForAddFundsUseCase)
        jobs[confirmOTPForAddFundsUseCase] = executeResource(
            resource = _confirmOtpResult,
            errorDelegate = ExecuteResourceError(true, resource = _confirmOtpResult)
        ) {
            // The OTP goes out with the same method, amount and mobile fields that sendOtp takes.
            confirmOTPForAddFundsUseCase.execute(
                ConfirmOtpForAddFundsUseCase.AddFundsOtpParams(
                    type,
                    amount,
                    mobile,
                    otp
                ), onResult = it
            )
        }

    }

}
