/*
 * Loads the available payment options from the account API on the IO dispatcher and returns them
 * unchanged.
 */
package account

import api.models.PaymentOption
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFundsOptionsUseCase(
    private val api: AccountApi,
) : UseCase<List<PaymentOption>, Unit>() {
    override suspend fun execute(params: Unit): List<PaymentOption> = withContext(Dispatchers.IO) {
        api.getFunds()
    }
}
