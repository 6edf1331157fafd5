/*
 * Builds the withdrawal-check web view URL by putting the session token in as a path segment, with
 * no network call.
 */
package account

import app.order.data.PreferenceStore
import app.usecase.UseCase

class GetWithdrawalCheckUrlUseCase(private val session: PreferenceStore) : UseCase<String, Unit>() {

    override suspend fun execute(parameter: Unit) =
        "https://www.site.example/" + session.token + "/webview/check-withdrawal"
}
