/*
 * On the IO dispatcher, fetches the privacy text from AccountApi and then the social links from
 * CartDataSource, and returns the two as a pair.
 */
package app.support.domain

import api.models.SocialLink
import app.order.data.CartDataSource
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The privacy text (empty when missing) and the social links. */
class GetPrivacyUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<Pair<String, List<SocialLink>>, Unit>() {

    override suspend fun execute(params: Unit): Pair<String, List<SocialLink>> = withContext(Dispatchers.IO) {
        // The two calls run one after the other. An exception from either reaches the caller.
        api.getPrivacy().text.orEmpty() to repo.getSocialLinks()
    }
}
