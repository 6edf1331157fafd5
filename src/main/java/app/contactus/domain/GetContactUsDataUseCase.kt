/*
 * Fetches contact-us banners from the account API and then social links from the repository, one
 * after the other on the IO dispatcher, and pairs them as the result.
 */
package app.contactus.domain

import injection.AccountApi
import api.models.Banner
import api.models.SocialLink
import app.order.data.CartDataSource
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetContactUsDataUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<Pair<List<Banner>, List<SocialLink>>, Unit>() {

    override suspend fun execute(params: Unit): Pair<List<Banner>, List<SocialLink>> =
        withContext(Dispatchers.IO) {
            // If this call throws, the links are never fetched and the exception leaves execute.
            val banners = api.getContactUs()
            // The links come from the cart data source's getSocialLinks, typed as social links.
            val links = repo.getSocialLinks()
            banners to links
        }
}
