/*
 * Fetches the results banner images from the account API on the IO dispatcher and returns them
 * unchanged.
 */
package app.results.domain

import injection.AccountApi
import api.models.ImageData
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultsBannerUseCase(
    private val api: AccountApi
) : UseCase<List<ImageData>, Unit>() {
    override suspend fun execute(params: Unit): List<ImageData> {
        return withContext(Dispatchers.IO) { api.getResultsBanners() }
    }
}
