/*
 * Starts a password reset for a username and returns the server token, or an empty string, paired
 * with the fixed type "forgot_password".
 */
package app.authentication

import app.usecase.UseCase
import injection.AccountApi

class RequestOtpForgotPasswordUseCase(
    private val api: AccountApi,
) : UseCase<Pair<String, String>, String>() {
    override suspend fun execute(username: String): Pair<String, String> {
        val res = api.userForgotPassword(username)
        return Pair(res.token.orEmpty(), "forgot_password")
    }
}
