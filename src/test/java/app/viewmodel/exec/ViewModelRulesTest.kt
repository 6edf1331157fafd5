/*
 * Drives the login, subscription, account-history and grid view models through their real use
 * cases against a local ApiServer, using the app's own network stack and preferences. Each test
 * starts a fresh server and points the api.base.url property at it before anything touches the
 * network. The lazily built api and login view model share one AppPreferences session, so a login
 * seen by the view model is the same session the HTTP client reads. Results are read by pumping
 * the Robolectric main looper until a LiveData leaves Idle, which is what outcome() does.
 */
package app.viewmodel.exec

import account.ConfirmOtpForAddFundsUseCase
import account.GetAccountHistoryUseCase
import account.GetMoreAccountHistoryUseCase
import account.GetSubscriptionsUseCase
import account.SendOtpForAddFundsUseCase
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import api.models.Country
import api.models.PaymentOption.PaymentMethod
import app.account.AccountHistoryViewModel
import app.account.SubscriptionsViewModel
import app.auth.LoginViewModel
import app.authentication.FacebookLoginUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.authentication.RegisterUseCase
import app.base.AppModule
import app.data.AppPreferences
import app.data.LanguagePreference
import app.data.MainDataRepository
import app.di.Result
import app.draw.domain.AddGridToFavoritesUseCase
import app.draw.domain.AddGridToOrderUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.draw.domain.GetPricesMapUseCase
import app.model.GridEntry
import app.model.IdValue
import app.order.domain.GetMyOrderUseCase
import app.order2.GridViewModel
import app.order2.ImageSelectionAdapter
import app.security.AppScopeProvider
import com.ixvadex.lotojordan.R
import injection.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiServer
import java.math.BigDecimal
import java.util.Date
import app.di.AppModule as Providers

/** The rules the view models hold, through the real use cases against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewModelRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Providers.provideRxPreferences(Providers.provideSharedPreferences(app))
    /**
     * One AppPreferences instance is handed both to the HTTP client and to the login use cases, so
     * tokens saved by a login and session changes made by the client are seen by the assertions on
     * session.
     */
    private val session = AppPreferences(storage, Providers.provideGson(), AppScopeProvider.provide())
    private lateinit var server: ApiServer
    /**
     * Built on first use, which always comes after start() has set api.base.url, so the Retrofit
     * service is never created before this test's server address is in place.
     */
    private val api by lazy {
        val client = NetworkModule.provideOkHttpClient(Providers.provideOkHttpClient(Providers.provideHttpCache(app)), session)
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGson(LanguagePreference(storage))))
    }
    private val analytics = Providers.provideAnalyticsHandler(app)
    private val crashlytics = Providers.provideCrashlyticsHandler(app)
    /**
     * Lazy for the same reason as api: the three login use cases need the network service, which
     * may only be built once start() has run.
     */
    private val login by lazy {
        LoginViewModel(LoginUseCase(api, session, analytics, crashlytics), FacebookLoginUseCase(api, session, analytics, crashlytics),
            GoogleLoginUseCase(api, session, analytics, crashlytics))
    }

    @Before
    fun start() {
        server = ApiServer.start(0)
        // The app's network code is pointed at this server through this property; stop() clears it
        // so a later test cannot reach a stopped server.
        System.setProperty("api.base.url", server.baseUrl())
        AppModule.setApplication(app)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** Runs the main looper until the view model posts an outcome (anything but Idle). */
    private fun <T> LiveData<Result<T>>.outcome(): Result<T> {
        // Ten seconds of wall-clock time; use cases run off the main thread, so the loop must both
        // idle the main looper and sleep to let them finish.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Idle is the placeholder before any result, so only a Success or failure ends the
            // wait; the first such value is returned as is.
            value?.takeIf { it !is Result.Idle }?.let { return it }
            // After the deadline this throws IllegalStateException with "no outcome", failing the
            // test instead of hanging.
            check(System.currentTimeMillis() < deadline) { "no outcome" }
            Thread.sleep(5)
        }
    }

    private fun logInDemo() = login.run {
        login("demo@draws.example", "Demo@1234")
        // The demo account logs in without a verification step, which the view model reports as
        // Success with a null value, unlike the token pair returned for an account that still
        // needs verification.
        assertNull((loginResult.outcome() as Result.Success).value)
    }

    @Test
    fun aLoginThatNeedsVerificationYieldsTheTokenPairAndAWrongPasswordTheServersMessage() {
        runBlocking {
            RegisterUseCase(api, session).execute(RegisterUseCase.RegisterInfo("rami@mail.test", "Secret@123", "Secret@123",
                "Rami Haddad", "9912345678", Date(631152000000), Country().apply { id = 1 }, "Amman", "Main St", "962",
                "790001234", IdValue("1", "Male"), null))
        }
        login.login("rami@mail.test", "Secret@123")
        // A login that still needs verification gives a token and a verification type as a pair;
        // here the type is "register" because the account was only just registered.
        val (token, type) = (login.loginResult.outcome() as Result.Success).value!!
        assertTrue(token.isNotEmpty())
        assertEquals("register", type)
        // The pending verification means no session is opened yet, even though the call succeeded.
        assertFalse(session.isLoggedIn)

        login.login("rami@mail.test", "Wrong@123")
        val refused = login.loginResult.outcome() as Result.MessageFailure
        // A refused login comes back as MessageFailure carrying the server's own text, not a local
        // string.
        assertEquals("The email, phone or password is wrong", refused.message)
    }

    @Test
    fun a401ClearsTheSession() {
        // A token the server does not accept; any authenticated call should then end the session.
        session.saveSessionToken("expired-token")
        SubscriptionsViewModel(GetSubscriptionsUseCase(api)).loadSubscriptions()
        val deadline = System.currentTimeMillis() + 10_000
        // No LiveData is observed here, so the loop waits on the session flag itself, with the
        // same ten-second limit and looper pumping as outcome().
        while (session.isLoggedIn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertFalse(session.isLoggedIn)
    }

    @Test
    fun accountHistoryPagesAppend() {
        logInDemo()
        runBlocking {
            // Eleven deposits give eleven history entries, one more than the first page holds, so
            // loadMore has exactly one entry left to fetch.
            repeat(11) {
                SendOtpForAddFundsUseCase(api).execute(SendOtpForAddFundsUseCase.SendOtpParams(PaymentMethod.OrangeMethod, BigDecimal(5), "790000001"))
                ConfirmOtpForAddFundsUseCase(api).execute(ConfirmOtpForAddFundsUseCase.AddFundsOtpParams(
                    PaymentMethod.OrangeMethod, BigDecimal(5), "790000001", server.lastCode("790000001")))
            }
        }
        val history = AccountHistoryViewModel(GetAccountHistoryUseCase(api), GetMoreAccountHistoryUseCase(api))
        history.loadHistory()
        val first = (history.history.outcome() as Result.Success).value
        // The first page holds ten entries.
        assertEquals(10, first.size)

        history.loadMore(first)
        val both = (history.history.outcome() as Result.Success).value
        assertEquals(11, both.size)
        // loadMore appends: the first ten entries keep their order and the new one follows, giving
        // 11; a null nextCursor then means there is no further page.
        assertEquals(first.toList(), both.take(10))
        assertNull(both.nextCursor)
    }

    @Test
    fun aQuickPickFillsTheGridWithDistinctNumbersAndTheGridGoesToTheCart() {
        logInDemo()
        val ballImages = GetPricesMapUseCase(MainDataRepository(api))
        val grids = GridViewModel(GetPlayPricesUseCase(api), ballImages, AddGridToFavoritesUseCase(api), AddGridToOrderUseCase(api))
        grids.loadGrids()
        // The first game offered becomes the current game, which loadBallImages needs before it
        // can run.
        val game = (grids.grids.outcome() as Result.Success).value.first()
        grids.currentGame = game
        grids.loadBallImages()
        val balls = (grids.ballImages.outcome() as Result.Success).value
        // One image per ball number, keyed 1 through 32.
        assertEquals((1..32).toSet(), balls.keys)

        var selection = emptyList<Int>()
        // game.numbers is the most balls one grid may hold; the callback keeps selection equal to
        // the adapter's current choice.
        val adapter = ImageSelectionAdapter(balls, game.numbers) { selection = it }
        adapter.selectRandom()
        // Converting to a set proves the numbers are distinct: for a game of 6 numbers the quick
        // pick must give 6 different balls.
        assertEquals(game.numbers, selection.toSet().size)
        assertTrue(selection.all { it in 1..32 })

        // Past the maximum a tap is ignored; a tap on a chosen number takes it out.
        val parent = FrameLayout(app)
        // Two taps: first a ball not yet chosen, which must be ignored because the grid is already
        // full, then the first chosen ball, which removes it. With 6 numbers the selection goes 6,
        // 6, then 5, matching game.numbers - 1.
        val taps = (1..32).filter { it !in selection }.take(1) + selection.first()
        taps.forEach { key ->
            val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, key - 1) }
            holder.itemView.findViewById<View>(R.id.ballImageView).performClick()
        }
        assertEquals(game.numbers - 1, selection.size)
        assertFalse(taps.any { it in selection })

        // A second quick pick gives the selection that is then sent to the cart.
        adapter.selectRandom()
        grids.addToOrder(selection, ready = true)
        grids.orderResult.outcome() as Result.Success
        val order = runBlocking { GetMyOrderUseCase(api, ballImages).execute(null) }
        // The cart holds exactly one entry and its numbers match the selection, order aside.
        assertEquals(selection.sorted(), (order.entries.single() as GridEntry).grid.sorted())
    }
}
