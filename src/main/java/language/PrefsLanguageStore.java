package language;

import com.onesignal.i3_2;

/**
 * Reads and writes the language under the PREFS_OS_LANGUAGE key; reads fall back to "en".
 */
public class PrefsLanguageStore implements LanguageStore {

     private final i3_2 prefs;

    public PrefsLanguageStore(i3_2 prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getLanguage() {
        return prefs.e(prefs.f(), "PREFS_OS_LANGUAGE", "en");
    }

    public void setLanguage(final String language) {
        prefs.i(prefs.f(), "PREFS_OS_LANGUAGE", language);
    }
}
