package app.data

import app.model.BranchLocation
import app.model.IdValue
import app.order.data.OrderDataSource
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalRegionsPosRepository(
    private val api: AccountApi
) : OrderDataSource {

    /**
     * Mapping runs on the IO dispatcher, and a missing region name becomes an empty string rather
     * than null.
     */
    override suspend fun getRegions() = withContext<List<IdValue>>(Dispatchers.IO) {
        api.getRegions().map {
            // The id is kept as a string, but getPointsOfSale converts it back with toLong, so it must
            // stay numeric.
            IdValue(it.id.toString(), it.name?.text ?: "")
        }
    }

    // Only points of sale with parseable coordinates are kept
    override suspend fun getPointsOfSale(region: IdValue?, query: String?) = api.getPointOfSales(region?.id?.toLong() ?: 0, query)
        .filter { it.lat?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null }
        .map { res -> BranchLocation(res.lat!!.toDouble(), res.longitude!!.toDouble(), res.location?.text ?: "", res.title?.text ?: "", res.text?.text ?: "", res.phoneNumber, res.directions ) }

}
