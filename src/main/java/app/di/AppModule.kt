package app.di

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import logging.CrashlyticsErrorLogger
import logging.ErrorLogger
import okhttp3.Cache
import okhttp3.OkHttpClient
import r3.f_2
import validation.PhoneValidator

object AppModule {

    fun provideAnalyticsHandler(app: Application) = AnalyticsHandler.instance.create(app)
    fun provideCrashlyticsHandler(app: Application) = CrashlyticsHandler.instance.create(app)
    fun provideErrorLogger(crashlytics: CrashlyticsHandler): ErrorLogger = CrashlyticsErrorLogger(crashlytics)
    /**
     * The first argument is passed as true; the phone utility is created once and shared.
     */
    fun provideValidator(phoneNumberUtil: PhoneNumberUtil): PhoneValidator = PhoneValidator(true, phoneNumberUtil = phoneNumberUtil)
    fun providePhoneNumberUtil(app: Application): PhoneNumberUtil = PhoneNumberUtil.createInstance(app)

    fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    fun provideRxPreferences(prefs: SharedPreferences): f_2 =
        f_2.a(prefs)

    /**
     * 20L * 1024 * 1024 is 20,971,520 bytes, a 20 MiB disk cache kept in the app cache directory,
     * which the system may clear.
     */
    fun provideHttpCache(app: Application) = Cache(app.cacheDir, 20L * 1024 * 1024)

    /**
     * The client gets the shared Cache instance, so every client built here reads and writes the
     * same on-disk cache.
     */
    fun provideOkHttpClient(cache: Cache): OkHttpClient =
        OkHttpClient.Builder().apply {
            cache(cache)
        }.build()

    /**
     * Maps JSON keys such as next_loto_jackpot to Kotlin fields such as nextLotoJackpot, so field
     * renames change the wire format.
     */
    fun provideGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
}
