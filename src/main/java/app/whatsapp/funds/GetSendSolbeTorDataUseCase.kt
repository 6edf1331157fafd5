/*
 * Fetches the country list from the account API and wraps it as the data for this send flow.
 */
package app.whatsapp.funds

import injection.AccountApi
import app.usecase.UseCase

class GetSendSolbeTorDataUseCase(private val api: AccountApi) :
    UseCase<SendSolbeTorData, Unit>() {
    override suspend fun execute(params: Unit): SendSolbeTorData {
        val countries = api.getCountries()
        return SendSolbeTorData(countries)
    }
}
