package app.launch.domain

import app.order.data.CartDataSource
import app.usecase.UseCase

/** Empties the repository's cache (ball images) at start. */
class ClearRepository(private val repo: CartDataSource) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) = repo.clearCache()
}
