/*
 * Exchanges a Google sign-in token for app auth data, saves the returned user's profile and access
 * token into the preference store, and identifies that user for tracking only when the profile is
 * complete.
 */
package app.authentication

import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import api.models.AuthData
import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.usecase.UseCase
import injection.AccountApi
import tracking.UserTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleLoginUseCase(
    private val authApi: AccountApi,
    private val session: PreferenceStore,
    private val analyticsHandler: AnalyticsHandler,
    private val crashlyticsHandler: CrashlyticsHandler
) : UseCase<AuthData, GoogleLoginUseCase.UserLoginInfo>() {
    data class UserLoginInfo(val token: String)

    override suspend fun execute(params: UserLoginInfo) =
        withContext(Dispatchers.IO) {
            /**
             * The response is returned as is; when it carries no user, the session is left
             * untouched.
             */
            authApi.authGoogle(params.token).also {
                it.user?.run {
                    // A null name or email becomes an empty string. isSocial is set to true for
                    // every Google login.
                    session.profile = RegistrationRequest(
                        name = name ?: "",
                        email = email ?: "",
                        isSocial = true
                    )
                    // A missing access token is kept as an empty string.
                    session.saveSessionToken(it.accessToken.orEmpty())
                    // Tracking is identified only after both writes, because it receives the
                    // session that was just updated.
                    if (!this.isProfileIncomplete()) {
                        UserTracking.identify(session, analyticsHandler,crashlyticsHandler)
                    }

                }
            }
        }
}
