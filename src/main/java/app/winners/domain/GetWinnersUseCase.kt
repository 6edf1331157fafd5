/*
 * Fetches the winners from AccountApi on the IO dispatcher and maps each one into a PrizeResult of
 * display strings.
 */
package app.winners.domain

import app.model.PrizeResult
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The winners list; pos is the point of sale's name. */
class GetWinnersUseCase(private val api: AccountApi) : UseCase<List<PrizeResult>, Unit>() {

    override suspend fun execute(params: Unit): List<PrizeResult> = withContext(Dispatchers.IO) {
        api.getWinners().map {
            // Every field except image becomes non-null text, with missing values as empty. For
            // example, rank 2 with no draw gives rank "2" and drawNumber "".
            PrizeResult(
                image = it.image,
                name = it.name?.text.orEmpty(),
                amount = it.prize.orEmpty(),
                drawNumber = it.draw?.drawNumber?.toString().orEmpty(),
                date = it.date.orEmpty(),
                rank = it.rank?.toString().orEmpty(),
                pos = it.pointOfSale?.title?.text.orEmpty()
            )
        }
    }
}
