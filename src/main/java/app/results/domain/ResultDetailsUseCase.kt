/*
 * Loads one draw's details by header number on the IO dispatcher and builds a DrawResult from its
 * balls, prize rows and the header's own date. Each kept prize row is keyed by its first column,
 * with columns 1 to 3 as total, winners and per-grid amounts; missing columns become empty
 * strings, and a repeated key keeps the later row.
 */
package app.results.domain

import injection.AccountApi
import app.usecase.UseCase
import app.draw.domain.GetPricesMapUseCase
import app.model.DrawHeader
import app.model.DrawResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultDetailsUseCase(
    private val api: AccountApi,
    private val getBallImages: GetPricesMapUseCase
) : UseCase<DrawResult, DrawHeader>() {

    override suspend fun execute(params: DrawHeader): DrawResult = withContext(Dispatchers.IO) {
        // toLong throws if the header number is not a whole number.
        val result = api.getResult(params.number.toLong())

        val drawNumber = result.draw?.drawNumber.toString()
        val youtubeLink = result.youtubeLink
        val ballImages = getBallImages.execute(Unit)
        val balls = result.balls?.mapNotNull { ball -> ballImages[ball.toIntOrNull() ?: return@mapNotNull null] } ?: emptyList()
        // Rows whose last column is "0" are left out
        val prizes = result.results?.filter { it.lastOrNull() != "0" }?.associate { prize ->
            prize.firstOrNull().orEmpty() to DrawResult.Prize(
                total = prize.getOrNull(1).orEmpty(),
                numberOfWinning = prize.getOrNull(2).orEmpty(),
                perGrid = prize.getOrNull(3).orEmpty()
            )
        } ?: emptyMap()

        DrawResult(
            drawNumber = drawNumber,
            youtubeLink = youtubeLink,
            grid = balls,
            prizes = prizes,
            drawDate = params.date
        )
    }
}
