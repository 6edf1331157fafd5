/*
 * Fetches countries, the signup disclaimer and genders in three sequential calls on the IO
 * dispatcher and bundles them into one RegistrationOptions.
 */
package app.authentication

import app.auth.RegistrationOptions
import app.model.IdValue
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRegisterDataUseCase(
    private val authApi: AccountApi
) : UseCase<RegistrationOptions, Unit>() {

    override suspend fun execute(params: Unit) =
        withContext(Dispatchers.IO) {
            val countries = authApi.getCountries()
            val disclaimer = authApi.getSignupDisclaimer().disclaimer
            // Each gender id becomes a string and a missing title gives an empty label, so id 3
            // with no title maps to IdValue("3", "").
            val genders = authApi.getGenders().map {
                IdValue(it.id.toString(), it.title?.text ?: "")
            }
            RegistrationOptions(countries, disclaimer, genders)
        }
}
