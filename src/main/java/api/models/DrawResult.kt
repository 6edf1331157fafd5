/*
 * Gson model for a draw outcome, with the draw number nested under a draw object beside the balls,
 * result rows and video link.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Draw Result
 */
class DrawResult {
    @Expose
    @SerializedName("draw")
    var draw: DrawInfo? = null

    @Expose
    @SerializedName("balls")
    var balls: List<String>? = null

    @Expose
    @SerializedName("results")
    var results: List<List<String>>? = null

    /**
     * Reads youtube or youtube_link.
     */
    @Expose
    @SerializedName(value = "youtube", alternate = ["youtube_link"])
    var youtubeLink: String? = null

    class DrawInfo {
        @Expose
        @SerializedName("draw_number")
        var drawNumber: Long = 0
    }
}
