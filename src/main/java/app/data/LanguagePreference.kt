package app.data

import com.f2prateek.rx.preferences2.RxSharedPreferences

import prefs.PreferenceProperty

class LanguagePreference(
    preferences: RxSharedPreferences
) {
    /**
     * Reads "" when nothing is stored. Outside code cannot assign it.
     */
    var language: String by PreferenceProperty(preferences.getString("pref_language", ""))
        private set
}
