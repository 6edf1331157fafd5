package account

import app.order.data.PreferenceStore
import app.usecase.UseCase
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import injection.AccountApi
import tracking.UserTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
    private val analytics: AnalyticsHandler,
    private val crashlytics: CrashlyticsHandler,
    private val googleSignInClient: GoogleSignInClient
) :
        UseCase<Unit, Unit>() {

    override suspend fun execute(parameter: Unit) {
        try {
            withContext(Dispatchers.IO) {
                // The server logout call is made only while logged in; local sign-out below happens
                // either way.
                if (session.isLoggedIn) {
                    api.logout()
                }
            }
        } finally {
            // Local state is cleared on the main thread after the network step, even if
            // api.logout throws.
            withContext(Dispatchers.Main) {
                session.clearSession()
                UserTracking.reset(analytics, crashlytics)
                googleSignInClient.signOut()
                LoginManager.getInstance().logOut()
            }
        }
    }
}
