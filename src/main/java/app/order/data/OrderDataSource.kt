package app.order.data

import app.model.BranchLocation
import app.model.IdValue

interface OrderDataSource {
    suspend fun getOrderEntries(): List<IdValue>
    /**
     * Details are fetched for one entry in the given language.
     */
    suspend fun getOrderDetails(params: IdValue?, language: String?): List<BranchLocation>
}
