/*
 * Confirms a one-time code for a mobile top-up. The payment method picks which operator's
 * verification endpoint receives the amount, mobile number and code, and the server's message is
 * returned.
 */
package account

import api.models.PaymentOption.PaymentMethod

import app.usecase.UseCase

import com.ixvadex.lotojordan.exception.AppException

import injection.AccountApi

import java.math.BigDecimal

class ConfirmOtpForAddFundsUseCase(private val api: AccountApi) : UseCase<String, ConfirmOtpForAddFundsUseCase.AddFundsOtpParams>() {

    override suspend fun execute(params: AddFundsOtpParams): String {
        // Only the Orange and ZainCash methods are supported. Any other method throws AppException
        // before a request is made.
        val response = when (params.type) {
            // toPlainString keeps the amount out of exponent notation, so 1E+1 is sent as "10".
            PaymentMethod.OrangeMethod -> api.verifyOrangeOtp(params.amount.toPlainString(), params.mobile, params.otp)
            PaymentMethod.ZainCashMethod -> api.verifyZainOtp(params.amount.toPlainString(), params.mobile, params.otp)
            else -> throw AppException("Invalid funds for mobile operation")
        }
        // A null message becomes an empty string.
        return response.message ?: ""

    }

    class AddFundsOtpParams(val type: PaymentMethod,
                            val amount: BigDecimal,
                            val mobile: String,
                            val otp: String)
}
