/*
 * Redeems a deposit voucher code through the account API and returns the server's message text.
 */
package account

import app.usecase.UseCase

import injection.AccountApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddVoucherFundsUseCase(
        private val api: AccountApi
) : UseCase<String, AddVoucherFundsUseCase.VoucherParams>() {
    override suspend fun execute(params: VoucherParams): String = withContext(Dispatchers.IO) {
        // A response without a message yields an empty string, so callers always get a non-null
        // result.
        api.submitDepositVoucher(params.code).message ?: ""
    }

    class VoucherParams(val code: String)
}
