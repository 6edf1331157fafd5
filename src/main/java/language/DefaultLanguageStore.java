/*
 * Reads Locale.getDefault() on each call, so it follows later default changes such as the one
 * LocaleHelper makes.
 */
package language;

import java.util.Locale;

/**
 * The device's language, for when none was saved in the preferences.
 */
public class DefaultLanguageStore implements LanguageStore {
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
