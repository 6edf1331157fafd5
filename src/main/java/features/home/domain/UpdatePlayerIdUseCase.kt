/*
 * Waits up to one minute (60,000 ms) for the OneSignal user id, then sends it to the account API
 * as the player id, on the IO dispatcher.
 */
package features.home.domain

import app.usecase.UseCase
import com.ixvadex.lotojordan.util.pushnotifications.suspendForOneSignalUserId
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

class UpdatePlayerIdUseCase(
    private val api: AccountApi
) : UseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) = withContext(Dispatchers.IO) {
        val playerId = suspendForOneSignalUserId(1.minutes.inWholeMilliseconds)

        api.setPlayerId(playerId)
    }
}
