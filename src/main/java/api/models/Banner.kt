/*
 * Gson model for a banner, read from the image1 and text1 keys.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Banner with image and text
 */
class Banner {
    @Expose
    @SerializedName("image1")
    var image: String? = null

    @Expose
    @SerializedName("text1")
    var text: String? = null
}
