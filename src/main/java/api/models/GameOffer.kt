/*
 * Gson model for a game offer: id, count of numbers, type string and formatted price.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Game offer/package
 */
class GameOffer {
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("numbers")
    var numbers: Int = 0

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Both key spellings are accepted on input.
     */
    @Expose
    @SerializedName(value = "price_formatted", alternate = ["price_formated"])
    var priceFormatted: String? = null
}
