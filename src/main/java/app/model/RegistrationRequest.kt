package app.model

import za.c_2

class RegistrationRequest(@field:c_2("name") private val name: String,
                          @field:c_2("email") val email: String,
                          @field:c_2("isSocial") val isSocial: Boolean? = null)
