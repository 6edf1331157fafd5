/*
 * Verifies a redeem OTP through the account API and returns the server's message.
 */
package app.whatsapp.funds

import injection.AccountApi
import app.usecase.UseCase

class VerifySendSolbeTorUseCase(
    private val api: AccountApi
) : UseCase<String, VerifySendSolbeTorUseCase.VerifySendSolbeTorParams>() {

    /**
     * A null message becomes an empty string.
     */
    override suspend fun execute(params: VerifySendSolbeTorParams): String =
        api.verifyRedeemOtp(params.otp).message ?: ""

    class VerifySendSolbeTorParams(val otp: String)
}
