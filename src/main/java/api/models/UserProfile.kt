package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * User Profile
 */
class UserProfile {
    @Expose
    @SerializedName("id")
    private var id: Long? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("country_code")
    var countryCode: String? = null

    @Expose
    @SerializedName("region")
    var region: String? = null

    @Expose
    @SerializedName("id_number")
    var idNumber: String? = null

    @Expose
    @SerializedName("street")
    var street: String? = null

    @Expose
    @SerializedName("gender")
    var gender: Gender? = null

    /**
     * Typed Any because the server's form for this flag is not fixed.
     */
    @Expose
    @SerializedName("verified")
    var verified: Any? = null

    @Expose
    @SerializedName("dob")
    var dateOfBirth: String? = null

    /**
     * Accepts both spellings of the key.
     */
    @Expose
    @SerializedName(value = "wallet_formated", alternate = ["wallet_formatted"])
    var walletFormatted: String? = null

    @Expose
    @SerializedName("withdrawable_amount")
    private var withdrawableAmount: String? = null

    @Expose
    @SerializedName("country_of_residence")
    var countryOfResidence: Country? = null

    /**
     * Gson reads a JSON number into Any as a Double, so 1 arrives as 1.0.
     */
    @Expose
    @SerializedName("newlyCreatedUser")
    private var newlyCreatedUser: Any? = null  // may arrive as true or 1

    @Expose
    @SerializedName("facebook_id")
    var facebookId: String? = null

    @Expose
    @SerializedName("google_id")
    var googleId: String? = null

    @Expose
    @SerializedName("apple_id")
    var appleId: String? = null

    /**
     * Profile is incomplete when the user is flagged as newly created (true or 1)
     * or has no id number yet
     */
    fun isProfileIncomplete(): Boolean {
        // Because 1 arrives as 1.0, the flag is compared by its numeric value; a missing idNumber
        // alone also counts.
        return newlyCreatedUser == true || (newlyCreatedUser as? Number)?.toDouble() == 1.0 || idNumber == null
    }
}
