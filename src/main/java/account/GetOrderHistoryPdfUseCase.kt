/*
 * Asks the account API, on the IO dispatcher, for a downloadable history document by invoice ID
 * and slug.
 */
package account

import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrderHistoryPdfUseCase(
    private val api: AccountApi,
) : UseCase<String, GetOrderHistoryPdfUseCase.OrderHistoryPdfRequest>() {
    override suspend fun execute(params: OrderHistoryPdfRequest): String = withContext(Dispatchers.IO) {
        // A null link becomes an empty string, so callers must check for emptiness rather than
        // null.
        api.downloadAccountHistory(params.invoiceId, params.slug).link.orEmpty()
    }

    class OrderHistoryPdfRequest(val invoiceId: Long, val slug: String)
}
