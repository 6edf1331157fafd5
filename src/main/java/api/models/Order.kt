/*
 * Gson model for one order; every field, including the total price and creation time, is kept as
 * the raw string the server sends.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Order
 */
class Order {
    @Expose
    @SerializedName("order_code")
    var orderCode: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("total_order_price")
    var totalOrderPrice: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null
}
