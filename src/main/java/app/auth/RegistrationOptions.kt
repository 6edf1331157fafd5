package app.auth

import api.models.Country
import app.model.IdValue

/**
 * Data for the registration form; disclaimer may be null.
 */
class RegistrationOptions(val countries: List<Country>,
                          val disclaimer: String?,
                          val genders: List<IdValue>)
