package app.faq.domain

import app.faq.FaqItem
import app.order.data.CartDataSource
import app.state.FaqState
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFaqItemsUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<FaqState, Unit>() {

    override suspend fun execute(params: Unit): FaqState = withContext(Dispatchers.IO) {
        val items = api.getFaqs().map { FaqItem(it.id, it.question?.text, it.answer?.text) }
        FaqState(items, repo.getSocialLinks())
    }
}
