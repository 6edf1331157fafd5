/*
 * Gson model for one draw: its number, date string, ball values and video link.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Draw Details
 */
class DrawDetails {
    @Expose
    @SerializedName("draw_number")
    var drawNumber: Long = 0

    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("balls")
    var balls: List<String>? = null

    /**
     * Accepts youtube or youtube_link; serialized back as youtube.
     */
    @Expose
    @SerializedName(value = "youtube", alternate = ["youtube_link"])
    var youtubeLink: String? = null
}
