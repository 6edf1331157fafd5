/*
 * Deletes one cart entry through the account API, reloads the cart and maps it to an Order, while
 * a ball image map loads at the same time. A grid entry is deleted by its id and a bouquet entry
 * by its code. Both deletes run in the same async job as the reload, so the reload starts only
 * after the delete returns. The mapping matches the cart-clearing use case: game-id items become
 * GridEntry, bouquet-id items become PriceEntry, and any other item throws AppException.
 */
package app.order.domain

import injection.AccountApi
import app.usecase.UseCase
import app.draw.domain.GetPricesMapUseCase
import app.model.Entry
import app.model.GridEntry
import app.model.Order
import app.model.PriceEntry
import com.ixvadex.lotojordan.exception.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class DeleteOrderEntryUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase
) : UseCase<Order, DeleteOrderEntryUseCase.DeleteEntryParams>() {

    /**
     * A null numberOfDraws means not subscribed; a non-null value is also passed on as the
     * subscribe count.
     */
    class DeleteEntryParams(
        val entry: Entry,
        val numberOfDraws: Int?,
    )

    /**
     * A non-null numberOfDraws switches both calls to subscription mode, sent as a Boolean to the
     * deletes and as 1 or 0 to the reload.
     */
    override suspend fun execute(params: DeleteEntryParams) = withContext(Dispatchers.IO) {
        /**
         * The delete and the reload run one after the other in this coroutine, so if the delete
         * throws, getGrid is never called and await rethrows the error.
         */
        val betCart = async {
            // Removes the entry, then reloads the cart
            when (val entry = params.entry) {
                is GridEntry -> api.deleteGrid(
                    gridId = entry.id,
                    subscribe = params.numberOfDraws,
                    isSubscribe = params.numberOfDraws != null
                )
                // A bouquet line is removed by its bouquet code.
                is PriceEntry -> api.deleteBouquet(
                    code = entry.bouquetCode,
                    subscribe = params.numberOfDraws,
                    isSubscribe = params.numberOfDraws != null
                )
            }
            // The reload uses the same numberOfDraws as the delete. For example, 5 sends
            // subscribe=5 and isSubscribe=1, while null sends null and 0.
            api.getGrid(
                subscribe = params.numberOfDraws,
                isSubscribe = if (params.numberOfDraws != null) 1 else 0
            )
        }
        /**
         * Starts at once and overlaps the delete and reload; its result feeds only gridImages.
         */
        val ballImages = async { getBallImages.execute(Unit) }
        /**
         * Awaiting the cart first means a delete or reload failure fails the withContext block and
         * cancels the image job.
         */
        val cart = betCart.await()
        val images = ballImages.await()
        /**
         * Totals fall back to an empty string and zero, and isSubscribed needs an explicit true.
         */
        Order(
            entries = cart.grids?.map {
                // The game id wins over the bouquet id when an item has both.
                when {
                    it.lotoGameId != null -> {
                        // A null grid gives an empty line, and numbers become Int to look up
                        // images.
                        val gridLine = it.grid?.map { it.toInt() } ?: emptyList()
                        // Numbers without an image are skipped in gridImages only; grid [1, 2]
                        // with an image for 2 alone gives one image.
                        GridEntry(
                            id = it.id,
                            gameId = it.lotoGameId!!,
                            name = null,
                            price = it.priceFormatted.orEmpty(),
                            grid = gridLine,
                            gridImages = gridLine.mapNotNull { ballNumber -> images[ballNumber] }
                        )
                    }
                    // Bouquet items always get quantity 0, whatever number of draws was passed in.
                    it.lotoBouquetId != null ->
                        PriceEntry(
                            id = it.id,
                            bouquetId = it.lotoBouquetId!!,
                            bouquetCode = it.bouquetCode ?: 0,
                            name = it.display,
                            price = it.priceFormatted.orEmpty(),
                            quantity = 0
                        )
                    else -> throw AppException("An invalid order item type was found in your cart")
                }
            }.orEmpty(),
            isSubscribed = cart.isSubscribe == true,
            subscribedNumberOfDraws = cart.subscribe,
            maxSubscriptionCount = cart.maxSubscriptionCount,
            total = cart.totalPriceFormatted.orEmpty(),
            totalAmount = cart.totalPrice ?: BigDecimal.ZERO
        )
    }
}
