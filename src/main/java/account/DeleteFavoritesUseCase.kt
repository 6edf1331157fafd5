/*
 * Deletes favourite grids by id and returns the remaining grids from the response. Each grid's
 * ball numbers are paired with images from the prices map, which is fetched alongside the delete
 * call.
 */
package account

import app.draw.domain.GetPricesMapUseCase
import app.model.TicketGrid

import app.usecase.UseCase

import injection.AccountApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DeleteFavoritesUseCase(
        private val api: AccountApi,
        private val getBallImages: GetPricesMapUseCase
) : UseCase<List<TicketGrid>, List<Long>>() {
    /**
     * Both requests start in parallel on the IO dispatcher. If either one fails, its exception is
     * thrown when it is awaited.
     */
    override suspend fun execute(params: List<Long>) = withContext(Dispatchers.IO) {
        // Ids are sent as indexed form fields: grids_ids[0], grids_ids[1], ...
        val deleteRequest = async {
            // For example, ids [7, 9] become {"grids_ids[0]": 7, "grids_ids[1]": 9}.
            api.deleteFavorites(params.withIndex().associate {
                "grids_ids[${it.index}]" to it.value
            })
        }

        val imagesRequest = async {
            getBallImages.execute(Unit)
        }
        val ballImagesMap = imagesRequest.await()
        deleteRequest.await().map {
            // A grid with a null number list becomes an empty grid.
            val list = it.grid?.map { it.toInt() } ?: emptyList()
            // A number with no entry in the map is skipped, so the image list can be shorter than
            // the number list.
            TicketGrid(it.id, list, list.mapNotNull( { ballImagesMap[it] }))
        }
    }
}
