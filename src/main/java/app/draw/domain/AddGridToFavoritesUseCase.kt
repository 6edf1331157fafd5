/*
 * Marks one grid as a favorite through the account API on the IO dispatcher and returns the
 * server's reply message, or an empty string when that message is null.
 */
package app.draw.domain

import injection.AccountApi
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddGridToFavoritesUseCase(
    private val api: AccountApi,
) : UseCase<String, AddGridToFavoritesUseCase.Params>() {

    override suspend fun execute(params: Params): String = withContext(Dispatchers.IO) {
        // The grid [5, 12] is sent as the fields grid[0]=5 and grid[1]=12.
        api.favoriteGrid(
            lotoGameId = params.gameId,
            fields = params.grid.withIndex().associate { (index, value) -> "grid[$index]" to value },
        ).message.orEmpty()
    }

    class Params(val gameId: Long, val grid: List<Int>)
}
