package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Auth Data - access token with the user profile
 */
class AuthData {
    /**
     * Read from "accessToken", whereas LoginResponse reads "token".
     */
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null

    @Expose
    @SerializedName("user")
    var user: UserProfile? = null

    @Expose
    @SerializedName("type")
    private var type: String? = null
}
