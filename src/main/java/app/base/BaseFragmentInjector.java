/*
 * Static setters for two BaseFragment fields; each stores its value unchanged, and the
 * PreferenceStore goes into the field named session.
 */
package app.base;

import app.order.data.PreferenceStore;

import com.ixvadex.lotojordan.data.analytics.AnalyticsHandler;

/** Sets the fields every screen inherits from BaseFragment. */
public final class BaseFragmentInjector {
    private BaseFragmentInjector() {
    }

    public static void injectAnalytics(BaseFragment instance, AnalyticsHandler analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreferenceStore(BaseFragment instance, PreferenceStore session) {
        instance.session = session;
    }
}
