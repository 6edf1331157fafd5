package com.ixvadex.lotojordan.app

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import auth.AuthRepository
import b3.j0_2
import b3.u_2
import b3.w0_2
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
import storage.LocalStorage
import tracking.UserTracking
import z2.b_2
import z2.g_2

class App : Hilt_App() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var prettyGson: Gson

    @Inject
    lateinit var remoteConfig: LocalStorage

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
    lateinit var appScope: AuthRepository

    private fun initImageLoader() {
                z2.a_2.c { buildImageLoader() }
    }

    private fun buildImageLoader(): g_2 {
        val loader = g_2
            .a_2(applicationContext)
            .e(okHttpClient)
        val componentsRegistry = b_2
            .a_2()
            .d(StringMapper(), String::class.java)
            .run { if (Build.VERSION.SDK_INT >= 28) a(j0_2.a_2()) else a(u_2.b_2()) }
            .a(w0_2.b_2())
            .e()
        return loader
            .d(componentsRegistry)
            .b()
    }

    private fun initOneSignal() {
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.initWithContext(this)
        OneSignal.N1(NotificationHandler(this))
        OneSignal.Z1(true)
        // The OneSignal user is tied to the stored session user id as soon as the app starts.
        OneSignal.J1(session.getUserId())
        OneSignal.M1(false)
    }

    /**
     * Wrapping the base context here makes every later resource lookup on this application use the
     * locale that LocaleHelper picks, not the device default.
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
     * Returns the resources cached on the last configuration change once there are any; before
     * that, the platform's own resources.
     */
    override fun getResources(): Resources {
        return if (::resources.isInitialized) resources else super.getResources()
    }

    /**
     * When the locale helper was never set up, a configuration change leaves resources untouched
     * and getResources falls back to super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::localeHelper.isInitialized) {
            val context = localeHelper.localizedContext()
            if (context != null) {
                resources = context.resources
            }
        }
    }

    /**
     * Crash reporting and user tracking are set up before the image loader and OneSignal, so
     * failures during those later steps are reported too.
     */
    override fun onCreate() {
        super.onCreate()
        AppModule.setApplication(this)
        hp.a_2.a.k(CrashlyticsTree(crashlytics))
        UserTracking.init(session, analytics, crashlytics)
        initImageLoader()
        initOneSignal()
    }
}
