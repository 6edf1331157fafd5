/*
 * Fetches the latest draw on the IO dispatcher and builds a DrawResult from its number, its date
 * (empty when null), its mapped balls and its video link.
 */
package app.results.domain

import injection.AccountApi
import app.usecase.UseCase
import app.draw.domain.GetPricesMapUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.DrawResult

class LatestResultUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase
) : UseCase<DrawResult, Unit>() {

    override suspend fun execute(params: Unit): DrawResult = withContext(Dispatchers.IO) {
        val latest = api.getLatestResults()

        val drawNumber = latest.drawNumber.toString()
        val date = latest.date ?: ""
        val ballImages = getBallImages.execute(Unit)
        // Each ball string is parsed to Int and looked up in the map; unparseable or unmapped
        // balls are dropped, and a null list gives an empty grid.
        val balls = latest.balls?.mapNotNull { ball -> ballImages[ball.toIntOrNull() ?: return@mapNotNull null] } ?: emptyList()

        DrawResult(drawNumber, date, balls, null, latest.youtubeLink)
    }
}
