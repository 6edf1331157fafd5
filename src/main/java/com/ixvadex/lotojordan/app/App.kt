/*
 * Application class that sets up app-wide services in onCreate: it registers itself with
 * AppModule, plants a Timber tree that forwards to the crash handler, starts user tracking,
 * installs a global Coil image loader, and configures OneSignal push. When
 * BuildConfig.USE_LOCALE_HELPER is set, the base context is wrapped by LocaleHelper, and after a
 * configuration change the localized resources replace the framework ones. Injected fields are
 * only usable after super.onCreate() has run, so the later setup steps depend on that order.
 */
package com.ixvadex.lotojordan.app

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.security.AuthRepository
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.ixvadex.lotojordan.R
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler
import config.BuildConfig
import app.base.AppModule
import app.base.CrashlyticsTree
import image.StringMapper
import javax.inject.Inject
import locale.LocaleHelper
import notification.NotificationHandler
import okhttp3.OkHttpClient
import app.order.data.PreferenceStore
import app.storage.LocalStorage
import timber.log.Timber
import tracking.UserTracking

class App : Hilt_App() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var prettyGson: Gson

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var session: PreferenceStore

    @Inject
    lateinit var analytics: AnalyticsHandler

    @Inject
    lateinit var crashlytics: CrashlyticsHandler

    private lateinit var localeHelper: LocaleHelper

    private lateinit var resources: Resources

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Coil calls the factory lazily, so the loader and its OkHttp client are built on the first
     * image request, not here.
     */
    private fun initImageLoader() {
        Coil.setImageLoader(ImageLoaderFactory { buildImageLoader() })
    }

    private fun buildImageLoader(): ImageLoader {
        val loader = ImageLoader
            .Builder(applicationContext)
            .okHttpClient(okHttpClient)
        // The String mapper is registered for String inputs; on API 28 and above
        // ImageDecoderDecoder handles animated images, below that GifDecoder does; SVG support is
        // added on every API level.
        val componentsRegistry = ComponentRegistry
            .Builder()
            .add(StringMapper(), String::class.java)
            .run { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory()) else add(GifDecoder.Factory()) }
            .add(SvgDecoder.Factory())
            .build()
        return loader
            .components(componentsRegistry)
            .build()
    }

    private fun initOneSignal() {
        // The app id is set before initWithContext, and the external user id comes from the
        // injected session, so this must run after injection.
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.initWithContext(this)
        OneSignal.setNotificationOpenedHandler(NotificationHandler(this))
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setExternalUserId(session.getUserId())
        OneSignal.setLocationShared(false)
    }

    /**
     * This runs before onCreate and before injection, which is why it uses only the locally
     * created LocaleHelper.
     */
    override fun attachBaseContext(base: Context) {
        if (BuildConfig.USE_LOCALE_HELPER) {
            localeHelper = LocaleHelper(base)
            super.attachBaseContext(localeHelper.localizedContext())
        } else {
            super.attachBaseContext(base)
        }
    }

    /**
     * The resources field is set only in onConfigurationChanged, so until the first configuration
     * change the framework resources are returned.
     */
    override fun getResources(): Resources {
        return if (::resources.isInitialized) resources else super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // localeHelper exists only when the locale flag is on; this guard avoids an
        // uninitialized-property exception otherwise.
        if (::localeHelper.isInitialized) {
            val context = localeHelper.localizedContext()
            if (context != null) {
                resources = context.resources
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Timber is planted before tracking and push setup, so logs from those steps already reach
        // the crash handler.
        AppModule.setApplication(this)
        Timber.plant(CrashlyticsTree(crashlytics))
        UserTracking.init(session, analytics, crashlytics)
        initImageLoader()
        initOneSignal()
    }
}
