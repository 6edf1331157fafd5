/*
 * Sets a new password with the verification token from the reset flow, passing the password and
 * its confirmation as given, and returns the server message or an empty string.
 */
package app.authentication

import app.usecase.UseCase
import injection.AccountApi

class ResetPasswordUseCase(
    private val api: AccountApi,
) : UseCase<String, ResetPasswordUseCase.ResetPasswordParams>() {
    class ResetPasswordParams(
        val password: String,
        val confirmPassword: String,
        val token: String
    )

    override suspend fun execute(params: ResetPasswordParams): String {
        val res = api.userForgotPasswordReset(
            verificationToken = params.token,
            password = params.password,
            passwordConfirmation = params.confirmPassword
        )
        return res.message.orEmpty()
    }
}
