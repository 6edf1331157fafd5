/*
 * Passes the DetailsParams region and search query to the repository's points-of-sale lookup and
 * returns the resulting branch locations unchanged.
 */
package app.pos.domain

import app.usecase.UseCase
import app.model.BranchLocation
import app.model.IdValue
import app.order.data.OrderDataSource

class GetLocationsUseCase(
        private val repo: OrderDataSource
) : UseCase<List<BranchLocation>, GetLocationsUseCase.DetailsParams>() {

    override suspend fun execute(params: DetailsParams) =
            repo.getPointsOfSale(params.region, params.query)

    /**
     * Both fields may be null and reach getPointsOfSale unchecked.
     */
    class DetailsParams(val region: IdValue?, val query: String?)

}
