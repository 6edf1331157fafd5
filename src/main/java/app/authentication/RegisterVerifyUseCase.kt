/*
 * Sends the OTP, token and type to verifyUserPin, saves the returned token as the session token
 * and returns the server message.
 */
package app.authentication

import app.usecase.UseCase
import injection.AccountApi
import app.order.data.PreferenceStore

class RegisterVerifyUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore
) : UseCase<String, RegisterVerifyUseCase.Params>() {
    class Params(
        val otp: String,
        val token: String,
        val type: String
    )

    override suspend fun execute(params: Params): String {
        val res = api.verifyUserPin(
            verificationToken = params.token,
            pin = params.otp,
            type = params.type
        )
        /**
         * A missing token is saved as an empty string.
         */
        session.saveSessionToken(res.token.orEmpty())
        return res.message.orEmpty()
    }
}
