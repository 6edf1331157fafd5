/*
 * Deletes the account through the API using the given string, then clears the local session and
 * resets the user tracking in analytics and crash reporting.
 */
package app.settings.domain

import app.order.data.PreferenceStore
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import app.usecase.UseCase
import injection.AccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.UserTracking

class ConfirmDeleteMyAccountUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
    private val analytics: AnalyticsHandler,
    private val crashlytics: CrashlyticsHandler,
) : UseCase<Unit, String>() {

    override suspend fun execute(params: String) {
        withContext(Dispatchers.IO) {
            api.deleteUser(params)
            // Runs only after deleteUser returns, so a failed API call leaves the session and the
            // tracking untouched.
            withContext(Dispatchers.Default) {
                session.clearSession()
                UserTracking.reset(analytics, crashlytics)
            }
        }
    }
}
