/*
 * Registration body serialized by Gson under the keys name, email and isSocial.
 */
package app.model

import com.google.gson.annotations.SerializedName

class RegistrationRequest(@field:SerializedName("name") private val name: String,
                          @field:SerializedName("email") val email: String,
                          @field:SerializedName("isSocial") val isSocial: Boolean? = null)
