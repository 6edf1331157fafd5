/*
 * Fetches the user profile on the IO dispatcher, caches its name and email in the preference
 * store, and returns the name with the formatted wallet balance.
 */
package account

import app.model.AccountBalance
import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAccountInfoUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
) : UseCase<AccountBalance, Unit>() {
    override suspend fun execute(params: Unit): AccountBalance = withContext(Dispatchers.IO) {
        val profile = api.getUserProfile()
        // Stores the profile locally as a side effect; null name or email become empty strings.
        session.profile = RegistrationRequest(name = profile.name.orEmpty(), email = profile.email.orEmpty())
        // A null wallet string yields an empty balance rather than a failure.
        AccountBalance(name = profile.name.orEmpty(), balance = profile.walletFormatted.orEmpty())
    }
}
