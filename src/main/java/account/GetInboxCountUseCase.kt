/*
 * Always returns zero on the IO dispatcher without calling the injected API.
 */
package account

import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetInboxCountUseCase(
    private val api: AccountApi,
) : UseCase<Int, Unit>() {
    override suspend fun execute(params: Unit): Int = withContext(Dispatchers.IO) {
        0
    }
}
