package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Minimal response for simple operations
 * Response: { "message": "..." }
 */
class MessageResponse {
    /**
     * Null when the key is missing.
     */
    @Expose
    @SerializedName("message")
    var message: String? = null
}
