/*
 * Adds favorite grids to the cart through the account API and returns the server's message, or an
 * empty string if there is none.
 */
package account

import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayFavoritesUseCase(private val api: AccountApi) : UseCase<String, List<Long>>() {

    override suspend fun execute(parameter: List<Long>) = withContext(Dispatchers.IO) {
        // Each id becomes an indexed form key, so [7, 9] gives grids_ids[0]=7 and grids_ids[1]=9.
        val grids = parameter.withIndex().associate { "grids_ids[${it.index}]" to it.value }
        api.addFavoriteToCart(grids).message.orEmpty()
    }
}
