package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * App Settings
 */
data class AppSettingsDTO(
    @Expose
    @SerializedName("force_update_android")
    val androidForceUpdate: Int?,

    @Expose
    @SerializedName("android_version")
    val androidVersion: String?,

    @Expose
    @SerializedName("title")
    val forceUpdateTitle: String?,

    @Expose
    @SerializedName("text")
    val forceUpdateMessage: String?
)
