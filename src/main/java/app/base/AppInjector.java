/*
 * Static setters that each write one dependency into a public field of App; every setter takes the
 * instance and the value and does nothing else, so calling order does not matter and a null value
 * is stored as given.
 */
package app.base;

import app.order.data.PreferenceStore;
import app.security.AuthRepository;
import app.storage.LocalStorage;

import com.google.gson.Gson;
import com.ixvadex.lotojordan.app.App;
import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler;
import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler;

import okhttp3.OkHttpClient;

/** Sets App's injected fields. */
public final class AppInjector {
    private AppInjector() {
    }

    public static void injectGson(App instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * A second Gson kept apart from gson; which configured instance lands in which field depends
     * only on which setter the caller uses.
     */
    public static void injectPrettyGson(App instance, Gson prettyGson) {
        instance.prettyGson = prettyGson;
    }

    public static void injectLocalStorage(App instance, LocalStorage localStorage) {
        instance.localStorage = localStorage;
    }

    public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }

    /**
     * The PreferenceStore is stored under the field name session, not preferenceStore.
     */
    public static void injectSession(App instance, PreferenceStore session) {
        instance.session = session;
    }

    public static void injectAnalytics(App instance, AnalyticsHandler analytics) {
        instance.analytics = analytics;
    }

    public static void injectCrashlytics(App instance, CrashlyticsHandler crashlytics) {
        instance.crashlytics = crashlytics;
    }

    /**
     * Like the others, this overwrites any earlier value without checking it.
     */
    public static void injectAuthRepository(App instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }
}
