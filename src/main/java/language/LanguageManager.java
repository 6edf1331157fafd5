/*
 * Chooses the language source: a preferences-backed store if a language is already saved,
 * otherwise a default store. Each constructor call replaces the instance that getInstance returns,
 * which is null before the first one. setStore can swap the source later.
 */
package language;

import com.onesignal.OSSharedPreferences;

public class LanguageManager {
    private static LanguageManager uniqueInstance;
    private LanguageStore languageStore;

    public LanguageManager(OSSharedPreferences prefs) {
        uniqueInstance = this;
        // A language saved in the preferences wins over the default store
        if (prefs.getString(prefs.getPreferencesName(), "PREFS_OS_LANGUAGE", null) != null) {
            this.languageStore = new PrefsLanguageStore(prefs);
        } else {
            this.languageStore = new DefaultLanguageStore();
        }
    }

    public static LanguageManager getInstance() {
        return uniqueInstance;
    }

    public String getLanguage() {
        return this.languageStore.getLanguage();
    }

    public void setStore(final LanguageStore store) {
        languageStore = store;
    }
}
