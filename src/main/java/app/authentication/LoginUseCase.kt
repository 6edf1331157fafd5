package app.authentication

import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.usecase.UseCase
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import injection.AccountApi
import tracking.UserTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null when the login is complete and a token/type pair when the account still needs
 * verification.
 */
class LoginUseCase(
    private val api: AccountApi,
    private val session: PreferenceStore,
    private val analytics: AnalyticsHandler,
    private val crashlytics: CrashlyticsHandler
) : UseCase<Pair<String, String>?, LoginUseCase.UserLoginInfo>() {
    data class UserLoginInfo(val username: String, val password: String)

    override suspend fun execute(params: UserLoginInfo): Pair<String, String>? =
        withContext(Dispatchers.IO) {
            val response = api.login(params.username, params.password)
            /**
             * The profile is stored before the verified check, so it is kept even when
             * verification is still pending.
             */
            session.profile = RegistrationRequest(
                name = response.user?.name.orEmpty(),
                email = response.user?.email.orEmpty()
            )
            // The verified flag is accepted either as true or as 1
            if (response.user?.verified == true || response.user?.verified == 1) {
                // Only a verified account gets its access token stored through saveSessionToken and
                // session tracking started.
                session.saveSessionToken(response.accessToken.orEmpty())
                UserTracking.identify(session, analytics, crashlytics)
                null
            } else {
                // An unverified account hands its token on to the verification step; a missing
                // type becomes an empty string.
                Pair(response.accessToken.orEmpty(), response.type.orEmpty())
            }
        }
}
