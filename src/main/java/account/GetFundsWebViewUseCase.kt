/*
 * Requests a deposit page from the account API on the IO dispatcher and returns the raw response
 * body as text.
 */
package account

import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class GetFundsWebViewUseCase(
    private val api: AccountApi,
) : UseCase<String, GetFundsWebViewUseCase.FundsWebViewRequest>() {
    override suspend fun execute(params: FundsWebViewRequest): String = withContext(Dispatchers.IO) {
        // The amount is sent as plain decimal text without an exponent (1E+2 becomes "100"), and
        // the subscribe flag is sent as 1 or 0.
        api.depositAreeba(params.name, params.amount.toPlainString(), if (params.isSubscribe) 1 else 0, params.subscribeCount).string()
    }

    class FundsWebViewRequest(val name: String, val amount: BigDecimal, val isSubscribe: Boolean, val subscribeCount: Int)
}
