/*
 * On the IO dispatcher, fetches the how-to-play InfoCard from AccountApi and then the social links
 * from CartDataSource, and returns them as a pair.
 */
package app.support.domain

import api.models.InfoCard
import api.models.SocialLink
import app.order.data.CartDataSource
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The how-to-play card and the social links. */
class GetQuestionsUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<Pair<InfoCard, List<SocialLink>>, Unit>() {

    override suspend fun execute(params: Unit): Pair<InfoCard, List<SocialLink>> = withContext(Dispatchers.IO) {
        // Unlike the privacy text, the card is passed on exactly as the API returns it. Exceptions
        // are not caught here.
        api.getHowToPlay() to repo.getSocialLinks()
    }
}
