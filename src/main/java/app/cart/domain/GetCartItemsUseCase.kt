package app.cart.domain

import app.model.SocialCard
import app.order.data.CartDataSource
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The about-us card: the API's image, title and text, with the repository's social links. */
class GetCartItemsUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<SocialCard, Unit>() {

    override suspend fun execute(params: Unit): SocialCard = withContext(Dispatchers.IO) {
        val about = api.getAboutUs()
        SocialCard(about.image, about.title.orEmpty(), about.text.orEmpty(), repo.getSocialLinks())
    }
}
