/*
 * Fetches all draw results on the IO dispatcher and maps each one, in order, to a DrawHeader
 * holding the draw number as text and the date, empty when null.
 */
package app.results.domain

import injection.AccountApi
import app.usecase.UseCase
import app.model.DrawHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultsUseCase(
    private val api: AccountApi
) : UseCase<List<DrawHeader>, Unit>() {

    override suspend fun execute(params: Unit): List<DrawHeader> = withContext(Dispatchers.IO) {
        api.getAllResults().map { result ->
            DrawHeader(result.drawNumber.toString(), result.date.orEmpty())
        }
    }
}
