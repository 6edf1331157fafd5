/*
 * Fetches the user's subscriptions on the IO dispatcher and maps each API item, in order, to a
 * Subscription model.
 */
package account

import app.model.Subscription
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSubscriptionsUseCase(private val api: AccountApi) : UseCase<List<Subscription>, Unit>() {

    override suspend fun execute(parameter: Unit) = withContext(Dispatchers.IO) {
        // orderCode becomes a string, missing creation and end dates become empty strings, and
        // missing grid and remaining-draw counts become 0.
        api.getSubscriptions().map {
            Subscription(
                orderNumber = it.orderCode.toString(),
                subscriptionDate = it.createdAt ?: "",
                numberOfDraws = it.numberOfDraws,
                numberOfGrids = it.numberOfGrids ?: 0,
                remainingDraws = it.remainingDraws ?: 0,
                endDate = it.endDate ?: ""
            )
        }
    }
}
