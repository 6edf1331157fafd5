/*
 * Reads the saved language through LanguagePreference on every call. When one is set, it builds a
 * context whose configuration carries that locale and its layout direction.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import app.data.LanguagePreference
import app.storage.LocalStorage
import java.util.Locale

/** Gives a context in the language the user picked (the stored language preference), if any. */
class LocaleHelper(private val base: Context) {

    fun localizedContext(): Context {
        val language = LanguagePreference(LocalStorage(PreferenceManager.getDefaultSharedPreferences(base))).language
        // An empty stored value returns base unchanged and leaves the default locale alone.
        if (language.isEmpty()) return base
        val locale = Locale(language)
        // Also changes the process-wide default locale.
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return base.createConfigurationContext(configuration)
    }
}
