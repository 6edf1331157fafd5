package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import localization.LocalizedText

/**
 * Country info - uses LocalizedText for name field
 */
class Country {
    /**
     * Defaults to 0 when absent.
     */
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("name")
    var name: LocalizedText? = null

    @Expose
    @SerializedName("calling_code")
    var callingCode: String? = null

    /** Display text: the localized name, or empty */
    override fun toString(): String {
        // A null name gives an empty string, so lists show blank, never "null".
        return name?.text ?: ""
    }
}
