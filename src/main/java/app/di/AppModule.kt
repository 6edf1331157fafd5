/*
 * Builds the app-wide services from the Application: analytics and crash reporting, phone number
 * parsing, preference-backed storage, an HTTP client with a disk cache, and a JSON mapper. Several
 * functions take another's result as input, so a caller has to build them in dependency order:
 * PhoneNumberUtil before PhoneHelper, SharedPreferences before LocalStorage, Cache before
 * OkHttpClient, and CrashlyticsHandler before the logger.
 */
package app.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import app.logging.Logger
import app.phone.PhoneHelper
import app.storage.LocalStorage
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.Cache
import okhttp3.OkHttpClient

object AppModule {

    fun provideAnalyticsHandler(app: Application) = AnalyticsHandler.create(app)
    fun provideCrashlyticsHandler(app: Application) = CrashlyticsHandler.create(app)
    /**
     * The crash handler passed in is itself returned as the Logger, so logged errors reach that
     * same instance.
     */
    fun provideErrorLogger(crashlytics: CrashlyticsHandler): Logger = crashlytics
    /**
     * The phone utility is created once and shared.
     */
    fun providePhoneHelper(phoneNumberUtil: PhoneNumberUtil): PhoneHelper = PhoneHelper(phoneNumberUtil)
    fun providePhoneNumberUtil(app: Application): PhoneNumberUtil = PhoneNumberUtil.createInstance(app)

    fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    fun provideRxPreferences(prefs: SharedPreferences): LocalStorage =
        LocalStorage(prefs)

    /**
     * 20L * 1024 * 1024 is 20,971,520 bytes (20 MiB) in the app's cache directory.
     */
    fun provideHttpCache(app: Application) = Cache(app.cacheDir, 20L * 1024 * 1024)

    fun provideOkHttpClient(cache: Cache): OkHttpClient =
        OkHttpClient.Builder().apply {
            cache(cache)
        }.build()

    /**
     * Kotlin camelCase property names map to snake_case JSON keys, so nextDrawDate reads and
     * writes next_draw_date.
     */
    fun provideGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
}
