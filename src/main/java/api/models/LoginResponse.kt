/*
 * Gson model for a login body with user, token and type; the token key here is token, not
 * accessToken.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Login Response - user profile with its token
 */
class LoginResponse {
    @Expose
    @SerializedName("user")
    private var user: UserProfile? = null

    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null
}
