package app.order.data

import app.model.BranchLocation
import app.model.IdValue

interface OrderDataSource {
    suspend fun getRegions(): List<IdValue>
    /**
     * The points of sale of the given region that match the search text.
     */
    suspend fun getPointsOfSale(region: IdValue?, query: String?): List<BranchLocation>
}
