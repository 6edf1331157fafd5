package com.ixvadex.lotojordan.app.aboutus

import app.model.SocialCard
import app.order.data.CartDataSource
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The about-us card (image, title, text; missing texts read empty) with the social links. */
class GetAboutUsUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<SocialCard, Unit>() {

    override suspend fun execute(params: Unit): SocialCard = withContext(Dispatchers.IO) {
        val aboutUs = api.getAboutUs()
        SocialCard(aboutUs.image, aboutUs.title.orEmpty(), aboutUs.text.orEmpty(), repo.getCartItems())
    }
}
