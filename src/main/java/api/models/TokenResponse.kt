package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common response for auth operations
 * The token is read from "token" or "accessToken"
 */
class TokenResponse {
    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Gson takes either key; if both appear, the last one in the JSON wins.
     */
    @Expose
    @SerializedName(value = "token", alternate = ["accessToken"])
    var token: String? = null

    @Expose
    @SerializedName("type")
    private var type: String? = null
}
