/*
 * Calls the account API's clearGrids with a subscribe flag and, at the same time, loads a ball
 * image map; it then turns the returned cart into an Order. An item with a game id becomes a
 * GridEntry, an item with a bouquet id becomes a PriceEntry, and any other item aborts the call
 * with AppException. Missing prices and totals become an empty string or zero.
 */
package app.order.domain

import injection.AccountApi
import app.usecase.UseCase
import app.draw.domain.GetPricesMapUseCase
import app.model.GridEntry
import app.model.Order
import app.model.PriceEntry
import com.ixvadex.lotojordan.exception.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class ClearCartUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase
) : UseCase<Order, ClearCartUseCase.ClearCartParams>() {

    /**
     * Holds only whether the cart is cleared in subscription mode.
     */
    class ClearCartParams(val isSubscribe: Boolean)

    /**
     * Runs on the IO dispatcher; isSubscribe is sent to the API as 1 or 0.
     */
    override suspend fun execute(params: ClearCartParams) = withContext(Dispatchers.IO) {
        // The cart request and the ball images are loaded concurrently
        val cart = async { api.clearGrids(isSubscribe = if (params.isSubscribe) 1 else 0) }
        val images = async { getBallImages.execute(Unit) }
        /**
         * The cart is awaited first, so an API failure fails the whole withContext block, which
         * also cancels the image job still running in it.
         */
        val betCart = cart.await()
        val ballImages = images.await()
        /**
         * A null grids list gives an Order with no entries, and isSubscribed is true only when the
         * response says true.
         */
        Order(
            entries = betCart.grids?.map {
                // The game id is checked before the bouquet id, so an item that has both becomes a
                // GridEntry.
                when {
                    it.lotoGameId != null -> {
                        // Grid numbers become Int so they match the image map's keys, and a null
                        // grid gives an empty line.
                        val gridLine = it.grid?.map { it.toInt() } ?: emptyList()
                        // Numbers with no image are dropped from gridImages only. For example,
                        // grid [3, 7, 40] with images for 3 and 7 only gives two images, while
                        // grid keeps all three numbers.
                        GridEntry(
                            id = it.id,
                            gameId = it.lotoGameId!!,
                            name = null,
                            price = it.priceFormatted.orEmpty(),
                            grid = gridLine,
                            gridImages = gridLine.mapNotNull { ballNumber -> ballImages[ballNumber] }
                        )
                    }
                    // The bouquet code defaults to 0 when it is absent, and quantity is always 0
                    // here.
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
            isSubscribed = betCart.isSubscribe == true,
            subscribedNumberOfDraws = betCart.subscribe,
            maxSubscriptionCount = betCart.maxSubscriptionCount,
            total = betCart.totalPriceFormatted.orEmpty(),
            totalAmount = betCart.totalPrice ?: BigDecimal.ZERO
        )
    }
}
