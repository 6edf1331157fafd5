/*
 * Builds the cart Order shown to the user by combining the account API's grid cart with a map of
 * ball images from GetPricesMapUseCase. Each cart item becomes either a GridEntry or a PriceEntry.
 * Totals and subscription fields are copied across, with defaults for missing values.
 */
package app.order.domain

import injection.AccountApi
import api.models.BetCart
import app.draw.domain.GetPricesMapUseCase
import app.model.BallImage
import app.model.Entry
import app.model.GridEntry
import app.model.Order
import app.model.PriceEntry
import app.usecase.UseCase
import com.ixvadex.lotojordan.exception.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class GetMyOrderUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase,
) : UseCase<Order, Int?>() {

    override suspend fun execute(params: Int?): Order = withContext(Dispatchers.IO) {
        // The order fetch and the ball image map load run concurrently; the second argument is 1
        // when a number of draws is given and 0 otherwise.
        val ordersResponse = async { api.getGrid(params, if (params != null) 1 else 0) }
        val ordersWithBallImages = async { getBallImages.execute(Unit) }

        val orders: BetCart = ordersResponse.await()
        val ballImages: Map<Int, BallImage> = ordersWithBallImages.await()

        // An item with a game id becomes a grid entry even if it also has a bouquet id. An item
        // with neither makes the whole order fail.
        fun mapEntry(item: BetCart.BetGrid): Entry = if (item.lotoGameId != null) {
            // Numbers with no entry in the image map are dropped from gridImages, so it can be
            // shorter than grid: for grid [3, 99] with only 3 mapped, it holds one image.
            val grid: List<Int> = item.grid.orEmpty().map { it.toInt() }
            GridEntry(
                id = item.id,
                gameId = item.lotoGameId!!,
                name = null,
                price = item.priceFormatted.orEmpty(),
                grid = grid,
                gridImages = grid.mapNotNull { ballImages[it] },
            )
        } else if (item.lotoBouquetId != null) {
            PriceEntry(
                id = item.id,
                bouquetId = item.lotoBouquetId!!,
                bouquetCode = item.bouquetCode ?: 0,
                name = item.display,
                price = item.priceFormatted.orEmpty(),
                0,
            )
        } else {
            throw AppException("An invalid order item type was found in your cart")
        }

        // A null grids list yields an order with no entries, and a missing total price counts as
        // zero.
        Order(
            entries = orders.grids?.map { mapEntry(it) }.orEmpty(),
            isSubscribed = orders.isSubscribe == true,
            subscribedNumberOfDraws = orders.subscribe,
            maxSubscriptionCount = orders.maxSubscriptionCount,
            total = orders.totalPriceFormatted.orEmpty(),
            totalAmount = orders.totalPrice ?: BigDecimal.ZERO,
        )
    }
}
