/*
 * Gson model for prize details: a private title, a text and a list of Award entries, each with
 * title1, text1 and bottom_text values.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Prize Info with its awards
 */
class PrizeInfo {
    @Expose
    @SerializedName("title")
    private var title: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("awards")
    var awards: List<Award>? = null

    /**
     * A plain nested class, holding no link to an enclosing PrizeInfo.
     */
    class Award {
        @Expose
        @SerializedName("title1")
        var title: String? = null

        @Expose
        @SerializedName("text1")
        var text: String? = null

        @Expose
        @SerializedName("bottom_text")
        var bottomText: String? = null
    }
}
