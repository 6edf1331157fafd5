/*
 * Gson model for a bet cart: cart totals and subscription fields, plus a list of BetGrid entries,
 * each a grid of picks with its game, bouquet and price.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Bet cart response
 */
class BetCart {
    @Expose
    @SerializedName("grids")
    var grids: List<BetGrid>? = null

    @Expose
    @SerializedName("total_price_formated")
    var totalPriceFormatted: String? = null

    /**
     * Parsed as BigDecimal so the amount keeps its exact decimal digits, unlike a Double.
     */
    @Expose
    @SerializedName("total_price")
    var totalPrice: BigDecimal? = null

    @Expose
    @SerializedName("is_subscribe")
    var isSubscribe: Boolean? = null

    @Expose
    @SerializedName("subscribe")
    var subscribe: Int? = null

    @Expose
    @SerializedName("max_subscription_count")
    var maxSubscriptionCount: Int? = null

    /**
     * A plain nested class, holding no link to an enclosing BetCart instance.
     */
    class BetGrid {
        /**
         * Primitive Long: stays 0 when the key is missing or null.
         */
        @Expose
        @SerializedName("id")
        var id: Long = 0

        @Expose
        @SerializedName("loto_game_id")
        var lotoGameId: Long? = null

        @Expose
        @SerializedName("grid")
        var grid: List<String>? = null

        @Expose
        @SerializedName("loto_bouquet_id")
        var lotoBouquetId: Long? = null

        @Expose
        @SerializedName("bouquet_code")
        var bouquetCode: Long? = null

        @Expose
        @SerializedName("display")
        var display: String? = null

        /**
         * Reads either key spelling on input; only price_formatted is written on output.
         */
        @Expose
        @SerializedName(value = "price_formatted", alternate = ["price_formated"])
        var priceFormatted: String? = null
    }
}
