/*
 * Exposes the saved language value, read from local storage under a fixed key, as a property that
 * only this class can set.
 */
package app.data

import app.storage.LocalStorage

import prefs.PreferenceProperty

class LanguagePreference(
    preferences: LocalStorage
) {
    var language: String by PreferenceProperty(preferences.getString("pref_language", ""))
        private set
}
