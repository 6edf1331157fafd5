/*
 * Calls the last-order endpoint on the IO dispatcher, ignores its result, and returns a fixed
 * confirmation text once that call completes without throwing.
 */
package app.draw.domain

import injection.AccountApi
import app.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplayLastOrderUseCase(
    private val api: AccountApi,
) : UseCase<String, Unit>() {

    override suspend fun execute(params: Unit): String {
        withContext(Dispatchers.IO) { api.getLastPlayOrder() }
        return "Last order was replayed. Please check your cart."
    }
}
