package app.cart.domain

import api.models.SocialLink
import app.order.data.CartDataSource
import app.usecase.UseCase
import injection.AccountApi

/** The repository's cart items: the social links shown on the screens. */
class GetCartItemsUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<List<SocialLink>, Unit>() {

    override suspend fun execute(params: Unit): List<SocialLink> = repo.getCartItems()
}
