/*
 * Gson model for a point of sale: localized title, location and text, plus phone, coordinates,
 * directions and a private region id.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import localization.LocalizedText

/**
 * Point of Sale (POS) - Shop/Retailer info
 * Title, location and text use LocalizedText
 */
class PointOfSale {
    @Expose
    @SerializedName("title")
    var title: LocalizedText? = null

    @Expose
    @SerializedName("location")
    var location: LocalizedText? = null

    @Expose
    @SerializedName("text")
    var text: LocalizedText? = null

    @Expose
    @SerializedName("phone_number")
    var phoneNumber: String? = null

    /**
     * Coordinates arrive as strings and must be parsed before any numeric use.
     */
    @Expose
    @SerializedName("lat")
    var lat: String? = null

    @Expose
    @SerializedName("long")
    var longitude: String? = null

    @Expose
    @SerializedName("directions")
    var directions: String? = null

    /**
     * Private: set by Gson, not readable outside the class.
     */
    @Expose
    @SerializedName("region_id")
    private var regionId: Long? = null
}
