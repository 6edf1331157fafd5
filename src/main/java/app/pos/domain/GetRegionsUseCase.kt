package app.pos.domain

import app.usecase.UseCase
import app.model.IdValue
import app.order.data.OrderDataSource

class GetRegionsUseCase(
        private val repo: OrderDataSource
) : UseCase<List<IdValue>, Unit>() {
    /**
     * Takes no input; returns the repository's regions unchanged.
     */
    override suspend fun execute(params: Unit) = repo.getRegions()
}
