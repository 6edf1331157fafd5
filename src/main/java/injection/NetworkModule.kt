/*
 * Assembles the HTTP stack behind AccountApi. provideOkHttpClient adds timeouts, a connection spec
 * and the header interceptor to a given client; provideRetrofit binds that client and
 * provideGson's Gson to baseUrl; provideApiService creates the AccountApi from the result.
 */
package injection

import app.data.LanguagePreference
import app.order.data.PreferenceStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvadex.lotojordan.data.api.type.LocaleAwareStringDeserializer
import localization.LocalizedText
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /** The API's base URL; the system property "api.base.url" points the app at another server. */
    val baseUrl: String get() = System.getProperty("api.base.url") ?: "https://www.draws.example/api/"

    private class AuthHeaderInterceptor(
        private val session: PreferenceStore
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // A request with no String tag yields null below, so it still gets the token.
            val original = chain.request()
            // Requests tagged this way are sent without the bearer token
            val isTagged = original.tag(String::class.java) == "tag__do_not_send_token_header"

            // header() replaces any same-named header already on the request rather than adding a
            // second one.
            val builder = original.newBuilder().header(
                "User-Agent", System.getProperty("http.agent").orEmpty()
            ).header("Device-Platform", "Android")
                .header("App-Version", "1.0.4")
                .header("Accept-Language", session.language)

            // The session is read on every request, so logging in or out affects the next call
            // without rebuilding the client.
            if (!isTagged && session.isLoggedIn) {
                builder.header("Authorization", "Bearer ${session.token}")
            }

            return chain.proceed(builder.build())
        }
    }

    /**
     * An http: base URL permits only cleartext and any other only modern TLS, so the spec follows
     * the scheme baseUrl has when this runs.
     */
    fun provideOkHttpClient(
        baseClient: OkHttpClient,
        session: PreferenceStore
    ): OkHttpClient = baseClient.newBuilder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectionSpecs(listOf(if (baseUrl.startsWith("http:")) ConnectionSpec.CLEARTEXT else ConnectionSpec.MODERN_TLS))
        .addInterceptor(AuthHeaderInterceptor(session))
        .build()

    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    fun provideGson(languageRepo: LanguagePreference): Gson =
        GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(
                LocalizedText::class.java,
                LocaleAwareStringDeserializer(languageRepo)
            )
            .create()

    fun provideApiService(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

}
