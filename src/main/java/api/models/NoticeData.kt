/*
 * Gson model for a notice with a private title and a public text.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Notice with title and text
 */
class NoticeData {
    @Expose
    @SerializedName("title")
    private var title: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null
}
