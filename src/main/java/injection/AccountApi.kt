/*
 * Declares the server's endpoints as Retrofit suspend functions: each call sends one HTTP request
 * through the client NetworkModule builds and returns the Gson-parsed model, or throws on a
 * non-2xx response. Form-encoded POSTs turn each @Field into a form field and leave out any whose
 * value is null. Calls whose default last argument is the tag tag__do_not_send_token_header are
 * sent without the bearer token, and all others carry it whenever the session is logged in.
 */
package injection

import api.models.AboutUs
import api.models.AppSettingsDTO
import api.models.AuthData
import api.models.AuthResponse
import api.models.Banner
import api.models.BetCart
import api.models.DrawDetails
import api.models.DrawResult
import api.models.DrawSummary
import api.models.Disclaimer
import api.models.Faq
import api.models.Gender
import api.models.Country
import api.models.GameOffer
import api.models.ImageData
import api.models.InfoCard
import api.models.JackpotInfo
import api.models.LinkData
import api.models.LoginResponse
import api.models.LotoGame
import api.models.MessageResponse
import api.models.NoticeData
import api.models.Order
import api.models.PagedResponse
import api.models.PaymentOption
import api.models.PointOfSale
import api.models.PrizeInfo
import api.models.Product
import api.models.Region
import api.models.SocialLink
import api.models.Subscription
import api.models.TicketItem
import api.models.TicketResult
import api.models.TokenResponse
import api.models.UserProfile
import com.ixvadex.lotojordan.data.api.dto.InboxDTO
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface AccountApi {
    /**
     * The PIN goes in a form field, and the verificationtoken header identifies the pending
     * verification. This call is not tagged, so a logged-in session also sends its bearer token
     * alongside.
     */
    @POST("user/verify")
    @FormUrlEncoded
    suspend fun verifyUserPin(
        @Header("verificationtoken") verificationToken: String,
        @Field("pin") pin: String,
        @Field("type") type: String,
    ): TokenResponse

    @POST("user/send")
    @FormUrlEncoded
    suspend fun sendVerificationCode(
        @Header("verificationtoken") verificationToken: String,
        @Field("type") type: String,
    ): MessageResponse

    @GET("user/profile")
    suspend fun getUserProfile(): UserProfile

    /**
     * The field names here (name, phone, country_id) differ from registerUser's (full_name,
     * phone_number, country_of_residence). Passing null for an optional argument leaves that field
     * out of the request rather than sending it empty.
     */
    @POST("user/profile/update")
    @FormUrlEncoded
    suspend fun updateProfile(
        @Field("name") fullName: String,
        @Field("email") email: String?,
        @Field("id_number") idNumber: String?,
        @Field("dob") doB: String?,
        @Field("country_id") countryId: Long?,
        @Field("region") region: String?,
        @Field("street") street: String?,
        @Field("country_code") countryCode: String?,
        @Field("phone") phoneNumber: String?,
        @Field("gender") gender: Long?,
    ): UserProfile

    /**
     * This sends the same form as updateProfile plus an explicit Authorization header. The
     * interceptor replaces that header with the session token whenever the session is logged in,
     * so the value passed here reaches the server only while logged out.
     */
    @POST("user/profile/update")
    @FormUrlEncoded
    suspend fun updateProfileWithAuth(
        @Header("Authorization") authorization: String,
        @Field("name") fullName: String,
        @Field("email") email: String?,
        @Field("id_number") idNumber: String?,
        @Field("dob") doB: String?,
        @Field("country_id") countryId: Long?,
        @Field("region") region: String?,
        @Field("street") street: String?,
        @Field("country_code") countryCode: String?,
        @Field("phone") phoneNumber: String?,
        @Field("gender") gender: Long?,
    ): UserProfile


    /**
     * Like deleteSocialUser, getLastPlayOrder, setPlayerId, sendRedeemOtp and logout, this
     * declares no return type. The response body is discarded, so the caller sees only success or
     * a thrown exception.
     */
    @POST("user/delete")
    @FormUrlEncoded
    suspend fun deleteUser(@Field("password") password: String)
    /**
     * This POST has no form body, so the user is identified only by the bearer token that the
     * interceptor adds.
     */
    @POST("user/delete-social")
    suspend fun deleteSocialUser()

    @POST("user/change-password")
    @FormUrlEncoded
    suspend fun changePassword(
        @Field("current_password") currentPassword: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_password") confirmPassword: String
    ): MessageResponse

    /**
     * The default tag keeps the bearer token off this request. Passing any other string as tag
     * lets the token through again.
     */
    @POST("user/forgot-password")
    @FormUrlEncoded
    suspend fun userForgotPassword(@Field("email") email: String, @Tag tag: String = "tag__do_not_send_token_header"): TokenResponse

    /**
     * Because the tag suppresses the bearer token, the user is identified only by the
     * verificationtoken header.
     */
    @POST("user/forgot-password/reset")
    @FormUrlEncoded
    suspend fun userForgotPasswordReset(
        @Header("verificationtoken") verificationToken: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String,
        @Tag tag: String = "tag__do_not_send_token_header"
    ): MessageResponse

    /**
     * The call is tagged, so no token the session still holds is attached to a sign-in attempt.
     */
    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("email_or_phone") emailOrPhone: String,
        @Field("password") password: String,
        @Tag tag: String = "tag__do_not_send_token_header"
    ): AuthResponse

    @POST("auth/google")
    @FormUrlEncoded
    suspend fun authGoogle(@Field("token") token: String, @Tag tag: String = "tag__do_not_send_token_header"): AuthData

    @POST("auth/facebook")
    @FormUrlEncoded
    suspend fun authFacebook(@Field("token") token: String, @Tag tag: String = "tag__do_not_send_token_header"): AuthData

    @GET("funds")
    suspend fun getFunds(): List<PaymentOption>

    @POST("deposit-voucher")
    @FormUrlEncoded
    suspend fun submitDepositVoucher(@Field("voucher") voucher: String): MessageResponse

    /**
     * Both OTP deposit pairs post amount and mobile to send-otp, then post them again with the otp
     * to verify-otp. Nothing returned by the send step feeds the verify step, so the caller
     * supplies amount and mobile again itself.
     */
    @POST("deposit-orange/send-otp")
    @FormUrlEncoded
    suspend fun sendOrangeOtp(
        @Field("amount") amount: String,
        @Field("mobile") mobile: String
    ): MessageResponse

    @POST("deposit-orange/verify-otp")
    @FormUrlEncoded
    suspend fun verifyOrangeOtp(
        @Field("amount") amount: String,
        @Field("mobile") mobile: String,
        @Field("otp") otp: String
    ): MessageResponse

    @POST("deposit-zain/send-otp")
    @FormUrlEncoded
    suspend fun sendZainOtp(
        @Field("amount") amount: String,
        @Field("mobile") mobile: String
    ): MessageResponse

    @POST("deposit-zain/verify-otp")
    @FormUrlEncoded
    suspend fun verifyZainOtp(
        @Field("amount") amount: String,
        @Field("mobile") mobile: String,
        @Field("otp") otp: String
    ): MessageResponse

    /**
     * This returns the raw ResponseBody instead of a parsed model, so the caller reads its content
     * and must close it. Here is_subscribe and subscribe are sent as integers.
     */
    @POST("deposit-areeba")
    @FormUrlEncoded
    suspend fun depositAreeba(
        @Field("method") method: String,
        @Field("amount") amount: String,
        @Field("is_subscribe") isSubscribe: Int,
        @Field("subscribe") subscribe: Int
    ): ResponseBody

    @GET("terms")
    suspend fun getTerms(): NoticeData

    /** The app settings the splash screen reads for its update check. */
    @GET("settings")
    suspend fun getAppSettings(): AppSettingsDTO

    @GET("signup-disclaimer")
    suspend fun getSignupDisclaimer(@Tag tag: String = "tag__do_not_send_token_header"): Disclaimer

    @GET
    suspend fun fetchUrl(@Url url: String): ResponseBody

    /**
     * URL handling matches fetchUrl, but the body is parsed as the same PagedResponse<Order> shape
     * that getAccountHistory returns.
     */
    @GET
    suspend fun fetchUrlPaged(@Url url: String): PagedResponse<Order>

    @GET("play-banners")
    suspend fun getPlayBanners(): List<ImageData>

    @GET("play-last-order")
    suspend fun getLastPlayOrder()

    @POST("grid/get")
    @FormUrlEncoded
    suspend fun getGrid(@Field("subscribe") subscribe: Int?, @Field("is_subscribe") isSubscribe: Int?): BetCart

    @GET("loto-bouquets")
    suspend fun getLotoBouquets(): List<Product>

    @POST("bouquet/add")
    @FormUrlEncoded
    suspend fun addBouquet(@Field("loto_bouquet_id") id: Long?, @Field("quantity") quantity: Int?): BetCart

    /**
     * Here is_subscribe is a Boolean, so it goes out as the text true or false, while getGrid and
     * placeOrder send the same field name as an Int.
     */
    @POST("bouquet/delete")
    @FormUrlEncoded
    suspend fun deleteBouquet(
        @Field("bouquet_code") code: Long,
        @Field("subscribe") subscribe: Int?,
        @Field("is_subscribe") isSubscribe: Boolean
    ): BetCart

    /**
     * Each entry of fields becomes its own form field, named by its key, next to loto_game_id. An
     * empty map sends only loto_game_id.
     */
    @POST("grid/add")
    @FormUrlEncoded
    suspend fun addGrid(
        @Field("loto_game_id") lotoGameId: Long,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Int>
    ): BetCart

    /**
     * Unlike the other cart calls, is_subscribe travels in the URL query string, and this POST has
     * no form body.
     */
    @POST("grid/clear")
    suspend fun clearGrids(@Query("is_subscribe") isSubscribe: Int): BetCart

    @POST("grid/delete")
    @FormUrlEncoded
    suspend fun deleteGrid(
        @Field("grid_id") gridId: Long,
        @Field("subscribe") subscribe: Int?,
        @Field("is_subscribe") isSubscribe: Boolean
    ): BetCart

    @POST("grid/favorite")
    @FormUrlEncoded
    suspend fun favoriteGrid(
        @Field("loto_game_id") lotoGameId: Long,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Int>
    ): MessageResponse

    @GET("favorite/get")
    suspend fun getFavorites(): List<LotoGame>

    /**
     * Map entries become form fields with Long values. addFavoriteToCart answers with a message,
     * while deleteFavorites answers with the list of remaining favorites.
     */
    @POST("favorite/add-to-cart")
    @FormUrlEncoded
    suspend fun addFavoriteToCart(@FieldMap fields: Map<String, @JvmSuppressWildcards Long>): MessageResponse

    @POST("favorite/delete")
    @FormUrlEncoded
    suspend fun deleteFavorites(@FieldMap fields: Map<String, @JvmSuppressWildcards Long>): List<LotoGame>

    @POST("order")
    @FormUrlEncoded
    suspend fun placeOrder(@Field("is_subscribe") isSubscribe: Int?): MessageResponse

    @GET("account-history")
    suspend fun getAccountHistory(): PagedResponse<Order>

    @POST("account-history/download")
    @FormUrlEncoded
    suspend fun downloadAccountHistory(
        @Field("order_code") orderCode: Long,
        @Field("type") type: String
    ): LinkData

    @GET("order/subscriptions")
    suspend fun getSubscriptions(): List<Subscription>

    @GET("how-to-play")
    suspend fun getHowToPlay(): InfoCard

    @GET("results-banners")
    suspend fun getResultsBanners(): List<ImageData>

    @GET("results/all")
    suspend fun getAllResults(): List<DrawSummary>

    @GET("results/latest")
    suspend fun getLatestResults(): DrawDetails

    @POST("result")
    @FormUrlEncoded
    suspend fun getResult(@Field("draw_number") drawNumber: Long): DrawResult

    @POST("check-ticket")
    @FormUrlEncoded
    suspend fun checkTicket(@Field("barcode") barcode: String): TicketResult

    @GET("winners")
    suspend fun getWinners(): List<TicketItem>

    @GET("awards-classfications")
    suspend fun getAwardsClassifications(): PrizeInfo

    @GET("about-us")
    suspend fun getAboutUs(): AboutUs

    @GET("contact-us")
    suspend fun getContactUs(): List<Banner>

    /**
     * Every argument is non-null, so all seven fields are always sent; gender,
     * country_of_residence and support_category go out as numeric ids.
     */
    @POST("contact-us")
    @FormUrlEncoded
    suspend fun submitContactUs(
        @Field("full_name") fullName: String,
        @Field("email_address") emailAddress: String,
        @Field("gender") gender: Long,
        @Field("country_of_residence") countryOfResidence: Long,
        @Field("phone_number") phoneNumber: String,
        @Field("support_category") supportCategory: Long,
        @Field("message") message: String
    ): MessageResponse

    @GET("support-categories")
    suspend fun getSupportCategories(): List<Gender>

    @GET("faqs")
    suspend fun getFaqs(): List<Faq>

    @GET("next-draw")
    suspend fun getNextDraw(): JackpotInfo

    @GET("privacy")
    suspend fun getPrivacy(): NoticeData

    @GET("social-media")
    suspend fun getSocialMedia(): List<SocialLink>

    /**
     * A null search leaves the query parameter out.
     */
    @GET("point-of-sales")
    suspend fun getPointOfSales(
        @Query("region") regionId: Long,
        @Query("search") search: String?
    ): List<PointOfSale>

    @GET("regions")
    suspend fun getRegions(): List<Region>

    @POST("push/set-player-id")
    @FormUrlEncoded
    suspend fun setPlayerId(@Field("player_id") id: String)

    @GET("push/inbox")
    suspend fun getInbox(): List<InboxDTO>

    //ticket
    @GET("loto-games")
    suspend fun getLotoGames(): List<GameOffer>


    @POST("redeem-data/send-otp")
    @FormUrlEncoded
    suspend fun sendRedeemOtp(
        @Field("phone_number") phone: String,
        @Field("country_code") code: String
    )

    @POST("redeem-data/verify-otp")
    @FormUrlEncoded
    suspend fun verifyRedeemOtp(
        @Field("otp") otp: String
    ): MessageResponse

    @GET("genders")
    suspend fun getGenders(): List<Gender>

    @GET("countries")
    suspend fun getCountries(): List<Country>

    /**
     * The parameter city is sent as region, and id is sent as id_number. A null email,
     * country_code, phone_number, country_of_residence or gender is dropped from the form, while
     * the rest are always sent.
     */
    @POST("user/register")
    @FormUrlEncoded
    suspend fun registerUser(
        @Field("full_name") fullName: String,
        @Field("email") email: String?,
        @Field("country_code") countryCode: String?,
        @Field("phone_number") phone: String?,
        @Field("id_number") id: String,
        @Field("dob") dob: String,
        @Field("country_of_residence") country: Long?,
        @Field("region") city: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String,
        @Field("street") street: String,
        @Field("gender") genderId: Long?
    ): LoginResponse

    /**
     * The call is not tagged, so the bearer token is attached only while the session still reports
     * being logged in. If the session is cleared before this call, the request goes out without
     * Authorization.
     */
    @POST("user/logout")
    suspend fun logout()

}
