/*
 * Gson model for a quick-action info card read from image1, title1 and text1; title is private to
 * the class.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Info Card for Quick Actions
 */
class InfoCard {
    @Expose
    @SerializedName("image1")
    var image: String? = null

    @Expose
    @SerializedName("title1")
    private var title: String? = null

    @Expose
    @SerializedName("text1")
    var text: String? = null
}
