/*
 * Gson model for a product offer with id, title and a price string.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Product/Grid Offer
 */
class Product {
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Only the price_formated spelling is read here.
     */
    @Expose
    @SerializedName("price_formated")
    var priceFormatted: String? = null
}
