package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AboutUs {
    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null
}
