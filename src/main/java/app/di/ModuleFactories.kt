package app.di

import android.app.Application
import android.content.SharedPreferences
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.Cache

// The component's factories of the app-wide bindings: each hands on to its function in AppModule.

object AnalyticsModule_ProvideAnalyticsHandlerFactory {
    @JvmStatic fun provideAnalyticsHandler(app: Application) = AppModule.provideAnalyticsHandler(app)
}

object CacheModule_ProvideCacheFactory {
    @JvmStatic fun provideCache(app: Application) = AppModule.provideHttpCache(app)
}

object CrashlyticsModule_ProvideCrashlyticsHandlerFactory {
    @JvmStatic fun provideCrashlyticsHandler(app: Application) = AppModule.provideCrashlyticsHandler(app)
}

object GsonModule_ProvideGsonFactory {
    @JvmStatic fun provideGson() = AppModule.provideGson()
}

object LoggerModule_ProvideLoggerFactory {
    @JvmStatic fun provideLogger(crashlytics: CrashlyticsHandler) = AppModule.provideErrorLogger(crashlytics)
}

object OkHttpModule_ProvideOkHttpClientFactory {
    @JvmStatic fun provideOkHttpClient(cache: Cache) = AppModule.provideOkHttpClient(cache)
}

object PhoneModule_ProvidePhoneHelperFactory {
    @JvmStatic fun providePhoneHelper(phoneNumberUtil: PhoneNumberUtil) = AppModule.providePhoneHelper(phoneNumberUtil)
}

object PhoneNumberModule_ProvidePhoneNumberUtilFactory {
    @JvmStatic fun providePhoneNumberUtil(app: Application) = AppModule.providePhoneNumberUtil(app)
}

object PreferencesModule_ProvideSharedPreferencesFactory {
    @JvmStatic fun provideSharedPreferences(app: Application) = AppModule.provideSharedPreferences(app)
}

object StorageModule_ProvideLocalStorageFactory {
    @JvmStatic fun provideLocalStorage(prefs: SharedPreferences) = AppModule.provideRxPreferences(prefs)
}
