/*
 * Carries the country list that GetSendSolbeTorDataUseCase loads from the account API.
 */
package app.whatsapp.funds

import api.models.Country

class SendSolbeTorData(val countries: List<Country>)
