/*
 * Gson model of one social link; only iconUrl, description and url hold data, read from the JSON
 * keys icon, name and url.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A social media link. Screens read the icon and the label under several names; each alias
 * returns the same field.
 */
class SocialLink {
    @Expose
    @SerializedName("icon")
    var iconUrl: String? = null

    @Expose
    @SerializedName("name")
    var description: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    /**
     * These have no backing field, so Gson ignores them and they always reflect the current stored
     * values.
     */
    val icon: String? get() = iconUrl
    val image: String? get() = iconUrl
    val imageUrl: String? get() = iconUrl
    val name: String? get() = description
    val title: String? get() = description
}
