/*
 * Gson model holding one image string from a response body.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Image
 * Response: { "image": "..." }
 */
class ImageData {
    @Expose
    @SerializedName("image")
    var image: String? = null
}
