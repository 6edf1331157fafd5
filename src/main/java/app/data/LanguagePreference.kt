package app.data

import r3.f_2

import prefs.PreferenceProperty

class LanguagePreference(
    preferences: f_2
) {
    /**
     * Reads "" when nothing is stored. Outside code cannot assign it.
     */
    var language: String by PreferenceProperty(preferences.d("pref_language", ""))
        private set
}
