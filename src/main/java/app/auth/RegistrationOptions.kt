package app.auth

import api.models.Country
import app.model.IdValue

/**
 * Data for the registration form; defaultCountry may be null.
 */
class RegistrationOptions(val countries: List<Country>,
                          val defaultCountry: String?,
                          val genders: List<IdValue>)
