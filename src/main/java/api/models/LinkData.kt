/*
 * Gson model holding one link string from a response body.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Link
 * Response: { "link": "..." }
 */
class LinkData {
    @Expose
    @SerializedName("link")
    var link: String? = null
}
