/*
 * Drives a phone-verified send flow: load the funds data, submit a phone number and country code,
 * optionally resend, then verify the code the user enters. Each public method launches a coroutine
 * in viewModelScope and hands ExecuteTask a start-state wrapper, a success callback, a use case,
 * its params and an error callback. Each result goes only to that method's own observable, so the
 * screen can follow each step separately. submitPhone should run before resendOtp, since resend
 * reuses the number and country code that submitPhone stores.
 */
package app.solbetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppModule
import app.di.Result
import app.di.SingleLiveEvent
import app.viewmodel.exec.BaseViewModel
import app.viewmodel.exec.ExecuteResourceStart
import app.viewmodel.exec.ExecuteTask
import app.whatsapp.funds.GetSendSolbeTorDataUseCase
import app.whatsapp.funds.RequestSendSolbeTorUseCase
import app.whatsapp.funds.SendSolbeTorData
import app.whatsapp.funds.VerifySendSolbeTorUseCase
import kotlinx.coroutines.launch

class SendSolbeTorViewModel(
    private val getSendSolbeTorDataUseCase: GetSendSolbeTorDataUseCase,
    private val requestSendSolbeTorUseCase: RequestSendSolbeTorUseCase,
    private val verifySendSolbeTorUseCase: VerifySendSolbeTorUseCase,
) : BaseViewModel() {
    /**
     * Plain MutableLiveData keeps its last value, so a new observer still receives the loaded
     * funds data. The three step states are separate SingleLiveEvent holders.
     */
    val fundsData = MutableLiveData<Result<SendSolbeTorData>>()
    val phoneState = SingleLiveEvent<Result<String>>()
    val resendState = SingleLiveEvent<Result<String>>()
    val otpState = SingleLiveEvent<Result<String>>()

    /**
     * Written only by submitPhone and read by resendOtp. Until submitPhone runs, both stay empty
     * strings, so an earlier resend would send two empty values.
     */
    private var phoneNumber: String = ""
    private var countryCode: String = ""

     fun getData() {
        viewModelScope.launch {
            ExecuteTask(ExecuteResourceStart(fundsData),
                {
                    fundsData.value = Result.Success(it)
                }, getSendSolbeTorDataUseCase, Unit,
                {
                    // Errors here are not passed to the session handler; both failures offer a retry.
                    val ex = AppModule.repository.toAppException(it)
                    fundsData.value =
                        when (ex.code) {
                            // Code 410 gives MessageFailure and any other code gives Failure. Both
                            // carry ::getData as the retry, so the UI can rerun the whole load. A
                            // 401 here is not routed to the session handler.
                            410 -> Result.MessageFailure(ex.message, ::getData)
                            else -> Result.Failure(ex.message, ::getData)
                        }

                })
        }

    }

    fun submitPhone(phoneNumber: String, countryCode: String) {
        // Stored before the coroutine starts, so resendOtp reuses these values even when this
        // first request fails.
        this.phoneNumber = phoneNumber
        this.countryCode = countryCode
        viewModelScope.launch {
            ExecuteTask(
                ExecuteResourceStart(phoneState), {
                    phoneState.value = Result.Success(it)
                }, requestSendSolbeTorUseCase,
                RequestSendSolbeTorUseCase.RequestSendSolbeTorParams(
                    phoneNumber,
                    countryCode
                ), {
                    val ex = AppModule.repository.toAppException(it)
                    when (ex.code) {
                        // On 401, phoneState gets no new value from this callback; the exception
                        // goes to the session handler instead.
                        401 -> {
                            AppModule.sessionHandler.handleException(ex)
                        }

                        410 -> {
                            // The retry action is null here, unlike in getData, so any retry has
                            // to come from the caller.
                            phoneState.value = Result.MessageFailure(ex.message, null)
                        }

                        else -> {
                            phoneState.value = Result.Failure(ex.message, null)
                        }
                    }

                }
            )
        }
    }

    fun resendOtp() {
        viewModelScope.launch {
            // Uses the same use case and params type as submitPhone, but posts to resendState, so
            // a resend does not fire phoneState observers.
            ExecuteTask(
                ExecuteResourceStart(resendState), {
                    resendState.value = Result.Success(it)
                }, requestSendSolbeTorUseCase,
                RequestSendSolbeTorUseCase.RequestSendSolbeTorParams(
                    phoneNumber,
                    countryCode
                ), {
                    val ex = AppModule.repository.toAppException(it)
                    when (ex.code) {
                        401 -> {
                            AppModule.sessionHandler.handleException(ex)
                        }

                        410 -> {
                            resendState.value = Result.MessageFailure(ex.message, null)
                        }

                        else -> {
                            resendState.value = Result.Failure(ex.message, null)
                        }
                    }

                }
            )
        }
    }

    fun verifyOtp(otp: String) {
        viewModelScope.launch {
            ExecuteTask(
                ExecuteResourceStart(otpState), {
                    otpState.value = Result.Success(it)
                }, verifySendSolbeTorUseCase,
                VerifySendSolbeTorUseCase.VerifySendSolbeTorParams(
                    otp
                ), {
                    val ex = AppModule.repository.toAppException(it)
                    when (ex.code) {
                        // Same mapping as the other steps: 401 goes to the session handler, 410
                        // posts MessageFailure, and any other code posts Failure, each with no
                        // retry.
                        401 -> {
                            AppModule.sessionHandler.handleException(ex)
                        }

                        410 -> {
                            otpState.value = Result.MessageFailure(ex.message, null)
                        }

                        else -> {
                            otpState.value = Result.Failure(ex.message, null)
                        }
                    }

                }
            )
        }
    }
}
