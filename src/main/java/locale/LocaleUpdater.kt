/*
 * Copies the configuration of LocaleHelper's context onto the application's own resources through
 * the deprecated updateConfiguration call.
 */
package locale

import android.app.Application

/**
 * Applies the stored language to the application's resources (and the default locale, see
 * [LocaleHelper]), so the screens started afterwards use it. Nothing changes while none is stored.
 */
class LocaleUpdater(private val app: Application) {

    fun updateLocale() {
        val configuration = LocaleHelper(app).localizedContext().resources.configuration
        @Suppress("DEPRECATION")
        app.resources.updateConfiguration(configuration, app.resources.displayMetrics)
    }
}
