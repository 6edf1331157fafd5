/*
 * Deletes the current social account on the server, then clears the stored session, resets the
 * analytics and crash-reporting user, and signs out of the Google and Facebook SDKs, all on the IO
 * dispatcher.
 */
package app.authentication

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import app.order.data.PreferenceStore
import app.usecase.UseCase
import injection.AccountApi
import tracking.UserTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMySocialAccountUseCase(
    private val authApi: AccountApi,
    private val session: PreferenceStore,
    private val analyticsHandler: AnalyticsHandler,
    private val crashlyticsHandler: CrashlyticsHandler,
    private val googleSignInClient: GoogleSignInClient
) :
    UseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        withContext(Dispatchers.IO) {
            // Runs first; if it throws, the local cleanup below is skipped and the user stays
            // signed in on the device.
            authApi.deleteSocialUser()
            session.clearSession()
            UserTracking.reset(analyticsHandler, crashlyticsHandler)
            googleSignInClient.signOut()
            LoginManager.getInstance().logOut()
        }
    }
}
