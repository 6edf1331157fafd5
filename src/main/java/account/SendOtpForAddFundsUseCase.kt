/*
 * Sends a one-time code for a mobile-operator top-up, picking the API call by payment method, then
 * returns an AddFundsRequest carrying the same method, amount and mobile number.
 */
package account

import api.models.PaymentOption.PaymentMethod
import com.ixvadex.lotojordan.exception.AppException
import app.usecase.UseCase
import injection.AccountApi
import java.math.BigDecimal

class SendOtpForAddFundsUseCase(
    private val api: AccountApi,
) : UseCase<AddFundsRequest, SendOtpForAddFundsUseCase.SendOtpParams>() {

    class SendOtpParams(
        val type: PaymentMethod,
        val amount: BigDecimal,
        val mobile: String,
    )

    override suspend fun execute(params: SendOtpParams): AddFundsRequest {
        /**
         * Only Orange and Zain Cash are accepted, and any other method throws before an API call.
         * toPlainString avoids exponent form, so 1E+1 is sent as "10".
         */
        when (params.type) {
            PaymentMethod.OrangeMethod -> api.sendOrangeOtp(params.amount.toPlainString(), params.mobile)
            PaymentMethod.ZainCashMethod -> api.sendZainOtp(params.amount.toPlainString(), params.mobile)
            else -> throw AppException("Invalid funds for mobile operation")
        }
        return AddFundsRequest(
            type = params.type,
            amount = params.amount,
            mobile = params.mobile
        )
    }
}
