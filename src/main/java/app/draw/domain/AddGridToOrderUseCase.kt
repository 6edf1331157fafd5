/*
 * Adds one grid to the order through the account API on the IO dispatcher and discards the reply.
 */
package app.draw.domain

import injection.AccountApi
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddGridToOrderUseCase(
    private val api: AccountApi,
) : UseCase<Unit, AddGridToOrderUseCase.Params>() {

    override suspend fun execute(params: Params) {
        withContext(Dispatchers.IO) {
            // Numbers are sent as indexed fields in list order, so [3, 7] becomes grid[0]=3 and
            // grid[1]=7.
            api.addGrid(
                lotoGameId = params.gameId,
                fields = params.grid.withIndex().associate { (index, value) -> "grid[$index]" to value },
            )
        }
    }

    class Params(val gameId: Long, val grid: List<Int>)
}
