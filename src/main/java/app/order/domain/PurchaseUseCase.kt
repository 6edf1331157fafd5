/*
 * Places the order through the account API for an optional number of draws. It then builds a
 * receipt from the first play price offer and returns it paired with the server's message.
 */
package app.order.domain

import injection.AccountApi
import app.draw.domain.GetPlayPricesUseCase
import app.order.PurchaseResult
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseUseCase(
    private val api: AccountApi,
    private val getPlayPricesUseCase: GetPlayPricesUseCase,
) : UseCase<Pair<String, PurchaseResult>, PurchaseUseCase.PurchaseRequest>() {

    override suspend fun execute(params: PurchaseRequest): Pair<String, PurchaseResult> =
        withContext(Dispatchers.IO) {
            val response = api.placeOrder(params.numberOfDraws)
            val message = response.message.orEmpty()

            // This runs after placeOrder has returned, so an empty price list makes first() throw
            // once the order call is already done.
            val offer = getPlayPricesUseCase.execute(Unit).first()
            val receipt = PurchaseResult(
                numbers = offer.numbers,
                offerId = offer.id,
                type = offer.type.orEmpty(),
            )

            message to receipt
        }

    class PurchaseRequest(val numberOfDraws: Int?)
}
