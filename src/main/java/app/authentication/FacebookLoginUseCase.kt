/*
 * Exchanges a Facebook token for app auth data, stores the returned user's profile and access
 * token in the preference store, and identifies the user for tracking only when the profile is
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

class FacebookLoginUseCase(
    private val authApi: AccountApi,
    private val session: PreferenceStore,
    private val analyticsHandler: AnalyticsHandler,
    private val crashlyticsHandler: CrashlyticsHandler
) : UseCase<AuthData, FacebookLoginUseCase.UserLoginInfo>() {
    data class UserLoginInfo(val token: String)

    override suspend fun execute(params: UserLoginInfo) =
        withContext(Dispatchers.IO) {
            /**
             * The also block hands the unchanged response back to the caller; if user is null,
             * nothing is stored.
             */
            authApi.authFacebook(params.token).also {
                it.user?.run {
                    // A missing name or email is stored as an empty string. The profile is marked
                    // as a social login.
                    session.profile = RegistrationRequest(
                        name = name ?: "",
                        email = email ?: "",
                        isSocial = true
                    )
                    // A null access token is saved as an empty string.
                    session.saveSessionToken(it.accessToken.orEmpty())
                    // Identification runs after the profile and token are saved, because it is
                    // given that same session.
                    if (!this.isProfileIncomplete()) {
                        UserTracking.identify(session, analyticsHandler,crashlyticsHandler)
                    }
                }
            }
        }
}
