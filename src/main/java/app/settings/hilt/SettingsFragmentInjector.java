/*
 * Declares the inject method InjectableSettingsFragment calls on its generated component.
 */
package app.settings.hilt;

import com.ixvadex.lotojordan.features.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
