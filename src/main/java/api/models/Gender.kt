package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import localization.LocalizedText

/**
 * Gender info - nested in UserProfile
 * Title is read from "title", "name" or "label"
 */
class Gender {
    /**
     * Defaults to 0 when absent.
     */
    @Expose
    @SerializedName("id")
    var id: Long = 0

    /**
     * The first present key of "title", "name" or "label" fills it; the last one wins if several
     * appear.
     */
    @Expose
    @SerializedName(value = "title", alternate = ["name", "label"])
    var title: LocalizedText? = null
}
