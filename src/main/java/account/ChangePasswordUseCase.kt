/*
 * Submits a password change through the account API on the IO dispatcher and returns the server's
 * reply message.
 */
package account

import app.usecase.UseCase

import injection.AccountApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePasswordUseCase(
        private val api: AccountApi
) : UseCase<String, ChangePasswordUseCase.ChangePasswordParams>() {
    override suspend fun execute(params: ChangePasswordParams): String = withContext(Dispatchers.IO) {
        // All three values are forwarded unchanged, so any check that the new password matches its
        // confirmation is left to the server. A missing message becomes an empty string.
        api.changePassword(params.oldPassword, params.newPassword, params.confirmNewPassword).message ?: ""
    }

    class ChangePasswordParams(
            val oldPassword: String,
            val newPassword: String,
            val confirmNewPassword: String
    )
}
