/*
 * Runs the app's use cases end to end against a local ApiServer. The calls go through the same
 * preferences store, OkHttp client and Retrofit service that the app builds from AppModule and
 * NetworkModule. Each test starts its own server in start() and stops it in stop(). A test that
 * needs a user logs in first with logInDemo. OTP codes and barcodes are read back from the server
 * with lastCode and lastBarcode rather than typed in. Each assertion compares against data the
 * server returns.
 */
package app.usecase

import account.AddVoucherFundsUseCase
import account.ChangePasswordUseCase
import account.ConfirmOtpForAddFundsUseCase
import account.DeleteFavoritesUseCase
import account.GetAccountHistoryUseCase
import account.GetAccountInfoUseCase
import account.GetFavoritesUseCase
import account.GetFundsOptionsUseCase
import account.GetFundsWebViewUseCase
import account.GetOrderHistoryPdfUseCase
import account.GetPdfInputStreamFromLinkUseCase
import account.GetProfileUseCase
import account.GetSubscriptionsUseCase
import account.PlayFavoritesUseCase
import account.SendOtpForAddFundsUseCase
import account.UpdateProfileUseCase
import api.models.Country
import api.models.PaymentOption.PaymentMethod
import app.authentication.ForgotPasswordUseCase
import app.authentication.GetRegisterDataUseCase
import app.authentication.GoogleLoginUseCase
import app.authentication.LoginUseCase
import app.authentication.RegisterUseCase
import app.authentication.RegisterVerifyUseCase
import app.authentication.RequestOtpForgotPasswordUseCase
import app.authentication.ResetPasswordUseCase
import app.awards.GetAwardsUseCase
import app.contactus.domain.GetContactUsDataUseCase
import app.contactus.domain.GetTermsDataUseCase
import app.data.AppPreferences
import app.data.LanguagePreference
import app.data.LocalRegionsPosRepository
import app.data.MainDataRepository
import app.draw.domain.AddGridToFavoritesUseCase
import app.draw.domain.AddGridToOrderUseCase
import app.draw.domain.GetPricesMapUseCase
import app.draw.domain.GetPlayPricesUseCase
import app.draw.domain.ReplayLastOrderUseCase
import app.faq.domain.GetFaqItemsUseCase
import app.inbox.domain.GetInboxUseCase
import app.launch.domain.GetAppSettingsUseCase
import app.model.GridEntry
import app.model.IdValue
import app.model.PriceEntry
import app.model.TicketSummary
import app.order.domain.ClearCartUseCase
import app.order.domain.DeleteOrderEntryUseCase
import app.order.domain.GetBouquetOptionsUseCase
import app.order.domain.GetMyOrderUseCase
import app.order.domain.PlayBouquetsUseCase
import app.order.domain.PurchaseUseCase
import app.pos.domain.GetLocationsUseCase
import app.pos.domain.GetRegionsUseCase
import app.results.domain.LatestResultUseCase
import app.results.domain.ResultDetailsUseCase
import app.results.domain.ResultsBannerUseCase
import app.results.domain.ResultsUseCase
import app.results.domain.ScanResultUseCase
import app.security.AppScopeProvider
import app.settings.domain.ConfirmDeleteMyAccountUseCase
import app.support.domain.GetPrivacyUseCase
import app.support.domain.GetQuestionsUseCase
import app.support.domain.GetSupportOptionsUseCase
import app.support.domain.SendSupportUseCase
import app.whatsapp.funds.GetSendSolbeTorDataUseCase
import app.whatsapp.funds.RequestSendSolbeTorUseCase
import app.whatsapp.funds.VerifySendSolbeTorUseCase
import app.winners.domain.GetWinnersUseCase
import com.ixvadex.lotojordan.features.home.HomeData
import features.home.domain.GetHomeDataUseCase
import app.draw.domain.GetPlayNowBannerUseCase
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
import org.robolectric.annotation.Config
import standin.ApiServer
import java.math.BigDecimal
import java.util.Date
import app.di.AppModule as Providers

/** The use cases through the app's own session store and network stack, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UseCasesStandInTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One rx preferences instance backs both the session store and the LanguagePreference given to
     * NetworkModule's Gson.
     */
    private val storage = Providers.provideRxPreferences(Providers.provideSharedPreferences(app))
    /**
     * The session every login and logout in these tests writes to, and that the network client is
     * built with.
     */
    private val session = AppPreferences(storage, Providers.provideGson(), AppScopeProvider.provide())
    private val analytics = Providers.provideAnalyticsHandler(app)
    private val crashlytics = Providers.provideCrashlyticsHandler(app)
    private lateinit var server: ApiServer
    /**
     * Lazy, so the client and service are first built inside a test, after start() has already set
     * api.base.url.
     */
    private val api by lazy {
        // The app's cached OkHttp client is wrapped by NetworkModule together with session, so
        // requests use the same session the use cases change.
        val client = NetworkModule.provideOkHttpClient(Providers.provideOkHttpClient(Providers.provideHttpCache(app)), session)
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGson(LanguagePreference(storage))))
    }
    /**
     * repo and the use cases built from it share this one api.
     */
    private val repo by lazy { MainDataRepository(api) }
    /**
     * One prices-map use case, passed to every use case that turns numbers into ball images for
     * grids, orders or results.
     */
    private val ballImages by lazy { GetPricesMapUseCase(repo) }

    @Before
    fun start() {
        // The server is created and its baseUrl() is published before any lazy network object
        // exists.
        server = ApiServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps this test's server address out of the next test.
        System.clearProperty("api.base.url")
    }

    /**
     * Logs in the server's demo account. The password parameter lets the password-change test log
     * in again with its new one.
     */
    private suspend fun logInDemo(password: String = "Demo@1234") =
        LoginUseCase(api, session, analytics, crashlytics).execute(LoginUseCase.UserLoginInfo("demo@draws.example", password))

    @Test
    fun registerVerifyLogInAndResetThePassword() = runBlocking {
        val email = "rami@mail.test"
        val info = RegisterUseCase.RegisterInfo(email, "Secret@123", "Secret@123", "Rami Haddad", "9912345678", Date(631152000000),
            Country().apply { id = 1 }, "Amman", "Main St", "962", "790001234", IdValue("1", "Male"), null)
        // The cast throws on any other RegisterResult, so the test fails at registration.
        val registered = RegisterUseCase(api, session).execute(info) as RegisterUseCase.RegisterResult.Success
        // Verification takes the code the server last issued for this email plus the token and
        // type from registration. It leaves the user logged in.
        RegisterVerifyUseCase(api, session).execute(
            RegisterVerifyUseCase.Params(server.lastCode(email), registered.response.token!!, registered.response.type!!))
        assertTrue(session.isLoggedIn)

        // The forgot-password flow needs no session. It requests an OTP, trades that code with the
        // token and type for a reset token, then sets a new password.
        session.clearSession()
        val (token, type) = RequestOtpForgotPasswordUseCase(api).execute(email)
        val resetToken = ForgotPasswordUseCase(api).execute(ForgotPasswordUseCase.OtpRequest(server.lastCode(email), token, type))
        ResetPasswordUseCase(api).execute(ResetPasswordUseCase.ResetPasswordParams("Other@123", "Other@123", resetToken))
        // A null result from LoginUseCase means success, and the session then holds the new
        // profile.
        assertNull(LoginUseCase(api, session, analytics, crashlytics).execute(LoginUseCase.UserLoginInfo(email, "Other@123")))
        assertTrue(session.isLoggedIn)
        assertEquals(email, session.profile?.email)

        session.clearSession()
        // Google sign-in takes only an account id and also opens a session.
        GoogleLoginUseCase(api, session, analytics, crashlytics).execute(GoogleLoginUseCase.UserLoginInfo("google-user-1"))
        assertTrue(session.isLoggedIn)
    }

    @Test
    fun profileIsReadUpdatedAndThePasswordChanged() = runBlocking {
        logInDemo()
        assertEquals("Demo Player", GetAccountInfoUseCase(api, session).execute(Unit).name)
        // GetProfileUseCase pairs the profile with the registration data, whose country list has
        // three entries here.
        val profile = GetProfileUseCase(api, session, GetRegisterDataUseCase(api)).execute(Unit)
        assertEquals("+962790000001", profile.profile.address)
        assertEquals(3, profile.data!!.countries.size)

        // The update changes the name, which is read back through account info.
        UpdateProfileUseCase(api, session).execute(UpdateProfileUseCase.UpdateProfileParams("Demo Renamed", "demo@draws.example",
            "9901234567", Date(631152000000), 1, "Irbid", "Side St", "962", "790000001", IdValue("2", "Female")))
        assertEquals("Demo Renamed", GetAccountInfoUseCase(api, session).execute(Unit).name)

        // After the change, the session is cleared and logInDemo is called with the new password.
        ChangePasswordUseCase(api).execute(ChangePasswordUseCase.ChangePasswordParams("Demo@1234", "New@12345", "New@12345"))
        session.clearSession()
        logInDemo("New@12345")
        // The demo account has no subscriptions.
        assertTrue(GetSubscriptionsUseCase(api).execute(Unit).isEmpty())

        // Deleting the account with the current password also ends the local session.
        ConfirmDeleteMyAccountUseCase(api, session, analytics, crashlytics).execute("New@12345")
        assertFalse(session.isLoggedIn)
    }

    @Test
    fun fundsReachTheWalletAndItsHistory() = runBlocking {
        logInDemo()
        // Four funding options are offered. A voucher, a top-up of 5 through OTP and a send flow
        // then each add funds.
        assertEquals(4, GetFundsOptionsUseCase(api).execute(Unit).size)
        AddVoucherFundsUseCase(api).execute(AddVoucherFundsUseCase.VoucherParams("VCH-5000-0001"))
        // The top-up OTP goes to the given number and is read back with lastCode under that same
        // number.
        SendOtpForAddFundsUseCase(api).execute(SendOtpForAddFundsUseCase.SendOtpParams(PaymentMethod.OrangeMethod, BigDecimal(5), "790000001"))
        ConfirmOtpForAddFundsUseCase(api).execute(ConfirmOtpForAddFundsUseCase.AddFundsOtpParams(
            PaymentMethod.OrangeMethod, BigDecimal(5), "790000001", server.lastCode("790000001")))
        assertEquals("962", GetSendSolbeTorDataUseCase(api).execute(Unit).countries.first().callingCode)
        RequestSendSolbeTorUseCase(api).execute(RequestSendSolbeTorUseCase.RequestSendSolbeTorParams("790000001", "+962"))
        // Here lastCode is keyed by the calling code and the number joined together, unlike the
        // top-up above.
        VerifySendSolbeTorUseCase(api).execute(VerifySendSolbeTorUseCase.VerifySendSolbeTorParams(server.lastCode("962790000001")))
        // Only checks that the balance text contains 37.5 after these steps.
        assertTrue(GetAccountInfoUseCase(api, session).execute(Unit).balance.contains("37.5"))

        // Three history entries come back. The first one's order number, parsed as a Long, and its
        // slug fetch a PDF link.
        val history = GetAccountHistoryUseCase(api).execute(Unit)
        assertEquals(3, history.size)
        val link = GetOrderHistoryPdfUseCase(api).execute(
            GetOrderHistoryPdfUseCase.OrderHistoryPdfRequest(history[0].orderNumber.toLong(), history[0].slug))
        // use closes the stream. Its first four bytes must be the PDF header %PDF.
        assertEquals("%PDF", GetPdfInputStreamFromLinkUseCase(api).execute(link).use { String(it.readNBytes(4)) })
        // The funds web page for the named provider must contain an HTML form.
        val page = GetFundsWebViewUseCase(api).execute(GetFundsWebViewUseCase.FundsWebViewRequest("areeba-deposit", BigDecimal.TEN, false, 0))
        assertTrue(page.contains("<form"))
    }

    @Test
    fun cartFavouritesPurchaseAndReplay() = runBlocking {
        logInDemo()
        // The first offer's numbers count sets the grid from 1 to n, so an offer of 6 numbers
        // gives 1..6.
        val offer = GetPlayPricesUseCase(api).execute(Unit).first()
        val grid = (1..offer.numbers).toList()
        AddGridToOrderUseCase(api).execute(AddGridToOrderUseCase.Params(offer.id, grid))
        // A bouquet is added after the grid, so the order holds the GridEntry first and exactly
        // one PriceEntry.
        PlayBouquetsUseCase(api).execute(PlayBouquetsUseCase.PlayByBouquet(GetBouquetOptionsUseCase(api).execute(Unit).first()))
        val order = GetMyOrderUseCase(api, ballImages).execute(null)
        // Each picked number gives one ball image through ballImages.
        assertEquals(grid.size, (order.entries[0] as GridEntry).gridImages.size)
        val bouquet = order.entries.filterIsInstance<PriceEntry>().single()
        // Deleting the bouquet leaves only the grid entry.
        assertEquals(1, DeleteOrderEntryUseCase(api, ballImages).execute(DeleteOrderEntryUseCase.DeleteEntryParams(bouquet, null)).entries.size)

        // The same grid is saved as a favourite, played back into the cart and then deleted. The
        // deletion returns the favourites left, now none, and the cart holds two entries.
        AddGridToFavoritesUseCase(api).execute(AddGridToFavoritesUseCase.Params(offer.id, grid))
        val favourite = GetFavoritesUseCase(api, ballImages).execute(Unit).single()
        PlayFavoritesUseCase(api).execute(listOf(favourite.ticketId))
        assertTrue(DeleteFavoritesUseCase(api, ballImages).execute(listOf(favourite.ticketId)).isEmpty())
        assertEquals(2, GetMyOrderUseCase(api, ballImages).execute(null).entries.size)

        // Purchasing empties the cart. Replaying the last order brings back its two entries, and
        // clearing empties the cart again.
        PurchaseUseCase(api, GetPlayPricesUseCase(api)).execute(PurchaseUseCase.PurchaseRequest(null))
        assertTrue(GetMyOrderUseCase(api, ballImages).execute(null).entries.isEmpty())
        ReplayLastOrderUseCase(api).execute(Unit)
        assertEquals(2, GetMyOrderUseCase(api, ballImages).execute(null).entries.size)
        assertTrue(ClearCartUseCase(api, ballImages).execute(ClearCartUseCase.ClearCartParams(false)).entries.isEmpty())
    }

    @Test
    fun drawResultsAndATicketCheck() = runBlocking {
        logInDemo()
        val offer = GetPlayPricesUseCase(api).execute(Unit).first()
        // A ticket is bought before the draw, so the scan below has a ticket to check.
        AddGridToOrderUseCase(api).execute(AddGridToOrderUseCase.Params(offer.id, (1..offer.numbers).toList()))
        PurchaseUseCase(api, GetPlayPricesUseCase(api)).execute(PurchaseUseCase.PurchaseRequest(null))
        // runDraw takes the drawn numbers and returns the new draw's number, which is compared as
        // a string from here on.
        val drawNumber = server.runDraw(1, 2, 3, 4, 5, 6).toString()

        val latest = LatestResultUseCase(api, ballImages).execute(Unit)
        assertEquals(drawNumber, latest.drawNumber)
        assertEquals(6, latest.grid.size)
        assertEquals(1, ResultsBannerUseCase(api).execute(Unit).size)
        // The results list is searched for that draw, and its header then fetches the details.
        val header = ResultsUseCase(api).execute(Unit).first { it.number == drawNumber }
        assertEquals(drawNumber, ResultDetailsUseCase(api, ballImages).execute(header).drawNumber)
        // lastBarcode gives the purchased ticket's barcode. Its summary must be the with-amount
        // kind and name the same draw.
        val ticket = ScanResultUseCase(api).execute(server.lastBarcode())
        assertTrue(ticket is TicketSummary.TicketSummaryWithAmount)
        assertEquals(drawNumber, ticket.drawNumber)
    }

    @Test
    fun contentScreensGetTheirData() = runBlocking {
        // These calls run before any login, so the content endpoints are used without a session.
        val home = GetHomeDataUseCase(api, repo, GetPlayNowBannerUseCase(api)).execute(Unit)
        assertTrue(home is HomeData.HomeContentWithDraw)
        assertEquals(2, home.bannerItems.size)
        assertEquals(2, home.socialLinks.size)
        assertTrue(GetTermsDataUseCase(api, repo).execute(Unit).first.contains("18 or older"))
        assertEquals(2, GetContactUsDataUseCase(api, repo).execute(Unit).first.size)
        assertTrue(GetPrivacyUseCase(api, repo).execute(Unit).first.isNotEmpty())
        assertTrue(GetQuestionsUseCase(api, repo).execute(Unit).first.text!!.contains("32"))
        assertEquals("When is the draw?", GetFaqItemsUseCase(api, repo).execute(Unit).items.first().question)
        assertEquals(3, GetSupportOptionsUseCase(api).execute(Unit).categories.size)
        assertEquals("2.1.4", GetAppSettingsUseCase(api).execute(Unit).androidVersion)
        // The first region is passed on, with no second filter, and must list two points of sale.
        val amman = GetRegionsUseCase(LocalRegionsPosRepository(api)).execute(Unit).first()
        assertEquals(2, GetLocationsUseCase(LocalRegionsPosRepository(api)).execute(GetLocationsUseCase.DetailsParams(amman, null)).size)
        // Awards and winners are only checked to complete without throwing.
        GetAwardsUseCase(api).execute(Unit)
        GetWinnersUseCase(api).execute(Unit)

        // Inbox and support run only after logging in.
        logInDemo()
        GetInboxUseCase(api).execute(Unit)
        val sent = SendSupportUseCase(api).execute(SendSupportUseCase.Params("Demo", "demo@draws.example", IdValue("1", "Male"), 1,
            "962790000001", 2, "Where is my prize?"))
        // The support request must return a non-empty result.
        assertFalse(sent.isEmpty())
    }
}
