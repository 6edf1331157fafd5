package locale

import android.app.Application
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import app.data.LanguagePreference
import app.storage.LocalStorage
import java.util.Locale

/**
 * Applies the stored language to the application's resources and the default locale, so the
 * screens started afterwards use it. Nothing changes while no language is stored.
 */
class LocaleUpdater(private val app: Application) {

    fun updateLocale() {
        val preferences = LocalStorage(PreferenceManager.getDefaultSharedPreferences(app))
        val language = LanguagePreference(preferences).language
        if (language.isEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(app.resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(configuration, app.resources.displayMetrics)
    }
}
