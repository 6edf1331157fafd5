/*
 * Keeps the language under a single preferences key and returns "en" when none is saved.
 * setLanguage writes the value that later getLanguage calls, and the LanguageManager constructor's
 * check, read back.
 */
package language;

import com.onesignal.OSSharedPreferences;

public class PrefsLanguageStore implements LanguageStore {

     private final OSSharedPreferences prefs;

    public PrefsLanguageStore(OSSharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getLanguage() {
        return prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", "en");
    }

    public void setLanguage(final String language) {
        prefs.saveString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", language);
    }
}
