/*
 * Calls the account, wallet and order endpoints through the Retrofit service NetworkModule builds,
 * against a local ApiServer. A small in-memory PreferenceStore stands in for the app's session:
 * logIn sets its token and logged-in flag, which the HTTP client built from it can then read.
 * errorOf runs a call that must fail and returns the resulting HttpException, so tests can check
 * its status code and error body.
 */
package injection

import app.data.LanguagePreference
import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.storage.LocalStorage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import standin.ApiServer

/** The app's own network stack (NetworkModule) against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountApiStandInTest {

    /**
     * Only token and isLoggedIn ever change; the setters that save tokens or flags do nothing, and
     * clearSession and reset both just empty those two fields.
     */
    private class Session : PreferenceStore {
        override var token: String? = null
        override var isLoggedIn = false
        override fun getUserId() = ""
        override var profile: RegistrationRequest? = null
        override var language = "en"
        override val isUpdatePending = false
        override val isDarkMode = false
        override val hasSessionToken = false
        override fun clearSession() { token = null; isLoggedIn = false }
        override fun saveSessionToken(token: String) {}
        override fun setUpdatePending(pending: Boolean) {}
        override fun setLanguageChanged(changed: Boolean) {}
        override fun reset() = clearSession()
        override var accessToken = ""
        override var userChangedLanguage = false
        override var hasRefusedNotificationsPermission = false
    }

    private lateinit var server: ApiServer
    private val session = Session()
    private lateinit var api: AccountApi

    @Before
    fun start() {
        server = ApiServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val prefs = LocalStorage(RuntimeEnvironment.getApplication().getSharedPreferences("t", 0))
        val gson = NetworkModule.provideGson(LanguagePreference(prefs))
        // The session goes to provideOkHttpClient, so the client it builds can read the token that
        // logIn sets.
        val client = NetworkModule.provideOkHttpClient(OkHttpClient(), session)
        api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, gson))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun logIn(token: String?) {
        session.token = token
        session.isLoggedIn = true
    }

    /**
     * Returns the HttpException the call throws; any other exception propagates and fails the
     * test.
     */
    private fun errorOf(call: suspend () -> Unit): HttpException = runBlocking {
        try {
            // fail throws AssertionError, which this catch does not take; the throw only gives the
            // try branch the type Nothing so the block can yield an HttpException.
            call(); fail("expected an error"); throw IllegalStateException()
        } catch (e: HttpException) {
            e
        }
    }

    @Test
    fun registerVerifyLoginAndReadTheProfile() = runBlocking {
        val registered = api.registerUser("Rami Haddad", "rami@mail.test", "962", "790001234", "9912345678",
            "01/20/1990", 1, "Amman", "Secret@123", "Secret@123", "Main St", 1)
        // Verification needs the token from registration and the code the server last sent to that
        // email.
        val verified = api.verifyUserPin(registered.token!!, server.lastCode("rami@mail.test"), "register")
        assertTrue(verified.token!!.isNotEmpty())

        val login = api.login("rami@mail.test", "Secret@123")
        logIn(login.accessToken)
        val profile = api.getUserProfile()
        assertEquals("Rami Haddad", profile.name)
        // The date is sent as month/day/year and read back in ISO order: "01/20/1990" becomes
        // "1990-01-20".
        assertEquals("1990-01-20", profile.dateOfBirth)

        val wrong = errorOf { api.login("rami@mail.test", "nope") }
        // A wrong password is refused with status 410.
        assertEquals(410, wrong.code())
    }

    @Test
    fun anOrderDebitsTheWalletAndShortFundsAreRefused() = runBlocking {
        logIn(api.login("demo@draws.example", "Demo@1234").accessToken)
        val before = api.getUserProfile().walletFormatted
        val offer = api.getLotoGames().first()
        // The form keys count from 0 and every value is three times its position plus one: for a
        // 6-number game, grid[0]=3 up to grid[5]=18.
        val grid = (1..offer.numbers).associate { "grid[${it - 1}]" to it * 3 }
        val cart = api.addGrid(offer.id, grid)
        assertEquals(1, cart.grids!!.size)
        api.placeOrder(0)
        val after = api.getUserProfile().walletFormatted
        // Only a change in the formatted wallet is checked; the message shows both values when it
        // fails.
        assertTrue("$before -> $after", before != after)

        // Forty more copies of the grid bring the cart's total above what the wallet holds, so
        // placing the order is refused.
        repeat(40) { api.addGrid(offer.id, grid) }
        val refused = errorOf { api.placeOrder(0) }
        assertEquals(410, refused.code())
        // The refusal is a 410 whose body carries the "Insufficient funds" text.
        assertTrue(refused.response()!!.errorBody()!!.string().contains("Insufficient funds"))
    }
}
