/*
 * Assigns a supplied CrashlyticsHandler to a SettingsFragment's crashlyticsHandler field.
 */
package app.settings.hilt;

import com.ixvadex.lotojordan.data.crashlytics.CrashlyticsHandler;
import com.ixvadex.lotojordan.features.settings.SettingsFragment;

final public class SettingsCrashlyticsInjector {
    public static void injectCrashlyticsHandler(
            SettingsFragment instance,
            CrashlyticsHandler crashlyticsHandler) {
        // Any earlier handler is overwritten, and a null argument is stored unchecked.
        instance.crashlyticsHandler = crashlyticsHandler;
    }
}
