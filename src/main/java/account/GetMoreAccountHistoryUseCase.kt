/*
 * Loads one page of account history from a given page URL on the IO dispatcher and returns it with
 * the next-page URL for further paging.
 */
package account

import app.model.AccountHistory
import app.model.PagedResult
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMoreAccountHistoryUseCase(
    private val api: AccountApi,
) : UseCase<PagedResult<AccountHistory>, String>() {
    override suspend fun execute(params: String): PagedResult<AccountHistory> = withContext(Dispatchers.IO) {
        val page = api.fetchUrlPaged(params)
        // A missing data list gives an empty page; null text fields become empty strings, the
        // image stays nullable, and every entry gets true as its last flag.
        PagedResult(page.data.orEmpty().map { dto ->
            AccountHistory(dto.orderCode.orEmpty(), dto.slug.orEmpty(), dto.createdAt.orEmpty(), dto.type.orEmpty(), dto.image, dto.totalOrderPrice.orEmpty(), true)
        }, page.nextPageUrl)
    }
}
