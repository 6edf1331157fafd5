/*
 * Returns the cart data source's ball images, keyed by Int, without switching dispatcher.
 */
package app.draw.domain

import app.model.BallImage
import app.order.data.CartDataSource
import app.usecase.UseCase

class GetPricesMapUseCase(private val repo: CartDataSource) : UseCase<Map<Int, BallImage>, Unit>() {

    override suspend fun execute(params: Unit): Map<Int, BallImage> = repo.getBallImages()
}
