package app.usecase

import app.usecase.UseCase
import app.model.IdValue
import app.order.data.OrderDataSource

class FetchListUseCase(
        private val repo: OrderDataSource
) : UseCase<Unit, List<IdValue>>() {
    /**
     * Takes no input; returns the repository's order entries unchanged.
     */
    override suspend fun execute(params: Unit) = repo.getOrderEntries()
}
