/*
 * Gson model holding the single disclaimer string from a response body.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Disclaimer
 * Response: { "disclaimer": "..." }
 */
class Disclaimer {
    @Expose
    @SerializedName("disclaimer")
    var disclaimer: String? = null
}
