/*
 * Fetches the terms text and then the social links on the IO dispatcher, and returns both as one
 * pair.
 */
package app.contactus.domain

import injection.AccountApi
import api.models.SocialLink
import app.order.data.CartDataSource
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTermsDataUseCase(
    private val api: AccountApi,
    private val repo: CartDataSource,
) : UseCase<Pair<String, List<SocialLink>>, Unit>() {

    override suspend fun execute(params: Unit): Pair<String, List<SocialLink>> =
        withContext(Dispatchers.IO) {
            // A null text becomes an empty string, so the pair's first value is never null.
            val termsText = api.getTerms().text ?: ""
            val links = repo.getSocialLinks()
            termsText to links
        }
}
