/*
 * Gson model for the next jackpot: draw number, date and a preformatted amount.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Jackpot Info
 */
class JackpotInfo {
    @Expose
    @SerializedName("draw_number")
    var drawNumber: Long? = null

    /**
     * A number here, unlike the string dates of the other models.
     */
    @Expose
    @SerializedName("date")
    var date: Long? = null

    @Expose
    @SerializedName("next_loto_jackpot_formated")
    var nextLotoJackpotFormatted: String? = null
}
