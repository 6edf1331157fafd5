package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixvadex.lotojordan.ui.spinner.SpinnerMarkerM
import localization.LocalizedText

/**
 * Region - uses LocalizedText for name field
 */
class Region : SpinnerMarkerM {
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("name")
    var name: LocalizedText? = null

    /** Display text: the localized name, or empty */
    override fun toString(): String {
        // Spinner shows this; a null name gives an empty string.
        return name?.text ?: ""
    }
}
