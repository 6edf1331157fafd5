/*
 * Gson model for an error body, with code, message and debugger text nested under error.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error Response
 * Response: { "error": { "code": N, "message": "...", "debugger": "..." } }
 */
class ErrorResponse {
    @Expose
    @SerializedName("error")
    var error: ApiError? = null

    /**
     * All parameters have defaults, so a no-argument constructor exists and a missing code stays
     * 0.
     */
    data class ApiError(
        @Expose
        @SerializedName("code")
        var code: Int = 0,

        @Expose
        @SerializedName("message")
        var message: String? = null,

        @Expose
        @SerializedName("debugger")
        var debugger: String? = null
    )
}
