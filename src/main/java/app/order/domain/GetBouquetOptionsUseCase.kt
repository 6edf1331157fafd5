/*
 * Fetches the list of bouquet products from the account API on the IO dispatcher and returns it
 * unchanged; it takes no input.
 */
package app.order.domain

import injection.AccountApi
import api.models.Product
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBouquetOptionsUseCase(
    private val api: AccountApi,
) : UseCase<List<Product>, Unit>() {

    override suspend fun execute(params: Unit): List<Product> = withContext(Dispatchers.IO) {
        api.getLotoBouquets()
    }
}
