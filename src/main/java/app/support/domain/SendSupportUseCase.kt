/*
 * Posts the support form through AccountApi.submitContactUs on the IO dispatcher and returns the
 * reply's message text.
 */
package app.support.domain

import app.model.IdValue
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the support form; returns the server's message (empty when it has none). */
class SendSupportUseCase(private val api: AccountApi) : UseCase<String, SendSupportUseCase.Params>() {

    /**
     * gender is an IdValue whose id is text. execute turns it back into a number before sending.
     */
    class Params(
        val fullName: String,
        val email: String,
        val gender: IdValue,
        val countryId: Long,
        val phoneNumber: String,
        val subject: Long,
        val message: String,
    )

    override suspend fun execute(params: Params): String = withContext(Dispatchers.IO) {
        /**
         * toLong throws NumberFormatException for an id that is not a whole number, such as "a".
         * In that case the request is never sent.
         */
        api.submitContactUs(
            params.fullName, params.email, params.gender.id.toLong(), params.countryId,
            params.phoneNumber, params.subject, params.message
        ).message.orEmpty()
    }
}
