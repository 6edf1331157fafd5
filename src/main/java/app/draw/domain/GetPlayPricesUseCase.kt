/*
 * Loads the game offers from the account API on the IO dispatcher and returns them unchanged,
 * taking no parameters.
 */
package app.draw.domain

import api.models.GameOffer
import injection.AccountApi
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPlayPricesUseCase(
    private val api: AccountApi,
) : UseCase<List<GameOffer>, Unit>() {

    override suspend fun execute(params: Unit): List<GameOffer> = withContext(Dispatchers.IO) {
        api.getLotoGames()
    }
}
