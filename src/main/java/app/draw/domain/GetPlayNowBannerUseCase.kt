/*
 * Fetches the play banners on the IO dispatcher and wraps each banner's image in a ValueHolder,
 * keeping the list order.
 */
package app.draw.domain

import injection.AccountApi
import app.model.ValueHolder
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPlayNowBannerUseCase(
    private val api: AccountApi,
) : UseCase<List<ValueHolder>, Unit>() {

    override suspend fun execute(params: Unit): List<ValueHolder> = withContext(Dispatchers.IO) {
        api.getPlayBanners().map { ValueHolder(value = it.image) }
    }
}
