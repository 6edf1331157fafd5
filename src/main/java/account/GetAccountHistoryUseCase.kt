/*
 * Loads the account history once on the IO dispatcher and maps each response entry into an
 * AccountHistory item. The items are wrapped in a PagedResult along with the response's next-page
 * URL.
 */
package account

import app.model.AccountHistory
import app.model.PagedResult

import app.usecase.UseCase

import injection.AccountApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAccountHistoryUseCase(private val api: AccountApi) : UseCase<PagedResult<AccountHistory>, Unit>() {
    override suspend fun execute(params: Unit): PagedResult<AccountHistory> = withContext(Dispatchers.IO) {
        val response = api.getAccountHistory()
        // Null text fields become empty strings, and the image is passed through as it is. Null
        // data gives an empty page, while nextPageUrl is still passed through.
        PagedResult(response.data?.map { AccountHistory(it.orderCode ?: "", it.slug ?: "", it.createdAt ?: "", it.type
                ?: "", it.image, it.totalOrderPrice ?: "", true) } ?: emptyList(), response.nextPageUrl)
    }
}
