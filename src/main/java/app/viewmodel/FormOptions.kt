/*
 * Holds the gender, category and country lists a support form offers.
 */
package app.viewmodel

import api.models.Country
import app.model.IdValue

class FormOptions(
    val genders: List<IdValue>,
    val categories: List<IdValue>,
    val countries: List<Country>
)
