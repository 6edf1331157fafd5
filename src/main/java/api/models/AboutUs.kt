/*
 * Gson model for about-us content; each property stays null when its SerializedName key is absent
 * from the JSON.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AboutUs {
    @Expose
    @SerializedName("image1")
    var image: String? = null

    @Expose
    @SerializedName("title1")
    var title: String? = null

    @Expose
    @SerializedName("text1")
    var text: String? = null
}
