/*
 * Robolectric tests of the session rules, run through AppModule's shared repository and
 * sessionHandler. They cover how errors map to codes, which HTTP status ends a session, and
 * whether the session survives a new store. Each test builds fresh AppPreferences over the same
 * shared preferences, so what one store writes is visible to the next.
 */
package app.base

import app.data.AppPreferences
import app.model.RegistrationRequest
import app.security.AppScopeProvider
import com.ixvadex.lotojordan.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import app.di.AppModule as Providers

/** The exception mapper, the session handler and the session store, as AppModule hands them out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a new AppPreferences on every call. The tests compare separate instances to show that
     * the state lives in storage, not in the object.
     */
    private fun store() = AppPreferences(
        Providers.provideRxPreferences(Providers.provideSharedPreferences(app)), Providers.provideGson(), AppScopeProvider.provide()
    )

    /**
     * Wraps a status and a JSON-typed body in a retrofit HttpException, the way a failed call
     * would throw it.
     */
    private fun apiError(code: Int, body: String) =
        HttpException(Response.error<Unit>(code, body.toResponseBody("application/json".toMediaType())))

    /**
     * AppModule gets the application before repository or sessionHandler are touched.
     */
    @Before
    fun setUp() = AppModule.setApplication(app)

    @Test
    fun errorsMapToNetworkParseAndServerCodes() {
        // An IOException maps to code -1000 with the app's network error string.
        val network = AppModule.repository.toAppException(IOException("no route to host"))
        assertEquals(-1000, network.code)
        assertEquals(app.getString(R.string.error_network), network.messageText)
        // A 500 whose body is not JSON maps to -1001, not to the HTTP status.
        assertEquals(-1001, AppModule.repository.toAppException(apiError(500, "<html>")).code)
        // A JSON error body supplies both the code, 410, and the message text.
        val refused = AppModule.repository.toAppException(apiError(410, """{"error":{"code":410,"message":"Insufficient funds"}}"""))
        assertEquals(410, refused.code)
        assertEquals("Insufficient funds", refused.messageText)
    }

    @Test
    fun a401EndsTheSessionAndOpensLogin() {
        // A token is saved so that the store reports a session before the errors are handled.
        store().saveSessionToken("token-1")
        // A 410 goes through the handler but leaves the session in place.
        AppModule.sessionHandler.handleException(AppModule.repository.toAppException(apiError(410, """{"error":{"code":410}}""")))
        assertTrue(store().isLoggedIn)

        // A 401 clears the session and starts MainActivity. Robolectric's shadow of the
        // application records the started activity.
        AppModule.sessionHandler.handleException(AppModule.repository.toAppException(apiError(401, """{"error":{"code":401}}""")))
        assertFalse(store().isLoggedIn)
        assertEquals("com.ixvadex.lotojordan.features.home.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theSessionOutlivesTheStoreInstance() {
        store().apply {
            saveSessionToken("token-1")
            // The profile is saved alongside the token, so both must come back in a new instance.
            profile = RegistrationRequest("Demo", "demo@draws.example")
        }
        // A second instance reads the token, login state and profile back from storage.
        val again = store()
        assertEquals("token-1", again.token)
        assertTrue(again.isLoggedIn)
        assertEquals("demo@draws.example", again.profile?.email)
        // Reads the raw shared preferences directly: the entry under access_token must not equal
        // the plain token.
        assertNotEquals("token-1", Providers.provideSharedPreferences(app).getString("access_token", null))

        // clearSession removes both the login state and the stored profile, as seen through yet
        // another instance.
        again.clearSession()
        assertFalse(store().isLoggedIn)
        assertNull(store().profile)
    }
}
