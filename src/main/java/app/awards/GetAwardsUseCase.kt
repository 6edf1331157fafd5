/*
 * Fetches award classifications from the account API as a use case that takes no parameters,
 * running the call on the IO dispatcher.
 */
package app.awards

import api.models.PrizeInfo
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAwardsUseCase(private val api: AccountApi) : UseCase<PrizeInfo, Unit>() {
    override suspend fun execute(params: Unit): PrizeInfo {
        return withContext(Dispatchers.IO) {
            api.getAwardsClassifications()
        }
    }
}
