/*
 * Adds bouquets to the cart through the account API on the IO dispatcher: either a chosen product
 * by its id, or a count sent with id 0.
 */
package app.order.domain

import injection.AccountApi
import api.models.Product
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayBouquetsUseCase(
    private val api: AccountApi,
) : UseCase<Unit, PlayBouquetsUseCase.PlayRequest>() {

    override suspend fun execute(params: PlayRequest) {
        withContext(Dispatchers.IO) {
            when (params) {
                is PlayByBouquet -> api.addBouquet(id = params.bouquet.id, quantity = null)
                is PlayByNumber -> api.addBouquet(id = 0, quantity = params.number)
            }
        }
    }

    /**
     * A request of any other implementing type matches no branch, so no call is made.
     */
    interface PlayRequest
    class PlayByBouquet(val bouquet: Product) : PlayRequest
    class PlayByNumber(val number: Int) : PlayRequest
}
