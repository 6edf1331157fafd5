package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Login/Register Response - access token with the user profile
 */
class AuthResponse {
    /**
     * Same shape as AuthData, but type is public here.
     */
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

    @Expose
    @SerializedName("user")
    var user: UserProfile? = null

    @Expose
    @SerializedName("type")
    var type: String? = null
}
