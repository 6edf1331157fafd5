package app.results.domain

import injection.AccountApi
import app.usecase.UseCase
import app.draw.domain.GetPricesMapUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.LatestDrawResult

class LatestResultUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase
) : UseCase<LatestDrawResult, Unit>() {

    /**
     * Network and map lookup run on the IO dispatcher.
     */
    override suspend fun execute(params: Unit): LatestDrawResult = withContext(Dispatchers.IO) {
        val latest = api.getLatestDraw()

        val drawNumber = latest.drawNumber.toString()
        val date = latest.date ?: ""
        val ballImages = getBallImages.execute(Unit)
        // Balls that aren't integers or have no image in the map are dropped, so the list can be
        // shorter than the draw; a missing list gives an empty one.
        val balls = latest.balls?.mapNotNull { ball -> ballImages[ball.toIntOrNull() ?: return@mapNotNull null] } ?: emptyList()

        LatestDrawResult(drawNumber, date, balls, null, latest.youtubeLink)
    }
}
