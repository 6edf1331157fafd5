/*
 * Checks a forgot-password one-time code with the server on the IO dispatcher and, when no error
 * is thrown, returns the given token for the next step.
 */
package app.authentication

import injection.AccountApi
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgotPasswordUseCase(
    private val authApi: AccountApi
) : UseCase<String, ForgotPasswordUseCase.OtpRequest>() {

    override suspend fun execute(params: OtpRequest) =
        withContext(Dispatchers.IO) {
            authApi.verifyUserPin(params.token, params.otp, "forgot_password")

            params.token
        }

    class OtpRequest(val otp: String, val token: String, private val type: String)
}
