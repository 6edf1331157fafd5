/*
 * Builds ticket grids from the user's favorites, attaching ball images looked up by number; the
 * favorites call and the image-map lookup run concurrently on the IO dispatcher.
 */
package account

import app.draw.domain.GetPricesMapUseCase
import app.model.TicketGrid
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetFavoritesUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase,
) : UseCase<List<TicketGrid>, Unit>() {
    override suspend fun execute(params: Unit): List<TicketGrid> = withContext(Dispatchers.IO) {
        val favoritesDeferred = async { api.getFavorites() }
        val imagesDeferred = async { getBallImages.execute(Unit) }
        val imagesByNumber = imagesDeferred.await()
        favoritesDeferred.await().map { favorite ->
            val numbers = favorite.grid.orEmpty().map { it.toInt() }
            // Numbers with no image entry are skipped, so the image list can be shorter than the
            // number list and not index-aligned.
            val images = numbers.mapNotNull { imagesByNumber[it] }
            TicketGrid(favorite.id, numbers, images)
        }
    }
}
