/*
 * Gson model for one subscription: order code, draw and grid counts, remaining draws, and start
 * and end dates as strings.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Subscription
 */
class Subscription {
    /**
     * A Long here, while Order keeps order_code as a string.
     */
    @Expose
    @SerializedName("order_code")
    var orderCode: Long = 0

    @Expose
    @SerializedName("number_of_draws")
    var numberOfDraws: Int = 0

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("number_of_grids")
    var numberOfGrids: Int? = null

    @Expose
    @SerializedName("remaining_draws")
    var remainingDraws: Int? = null

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null
}
