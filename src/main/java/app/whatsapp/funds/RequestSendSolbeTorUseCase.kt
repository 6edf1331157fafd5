/*
 * Asks the account API to send a redeem OTP to a phone number, then returns an empty string.
 */
package app.whatsapp.funds

import injection.AccountApi
import app.usecase.UseCase

class RequestSendSolbeTorUseCase(private val api: AccountApi) :
    UseCase<String, RequestSendSolbeTorUseCase.RequestSendSolbeTorParams>() {

    override suspend fun execute(params: RequestSendSolbeTorParams): String {
        // A leading "+" is dropped, so "+91" is sent as "91".
        api.sendRedeemOtp(params.phoneNumber, params.countryCode.removePrefix("+"))
        return ""
    }

    class RequestSendSolbeTorParams(val phoneNumber: String, val countryCode: String)
}
