/*
 * Gson model of an inbox message. @SerializedName fixes each JSON key, and @Expose keeps the field
 * for a Gson set to exclude fields without it.
 */
package com.ixvadex.lotojordan.data.api.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One inbox message; Serializable so that it travels as a navigation argument. */
class InboxDTO : Serializable {
    /**
     * id reads as 0 when the JSON lacks it; the other fields stay null.
     */
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null
}
