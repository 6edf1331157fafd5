package app.order.data

import app.model.RegistrationRequest

interface PreferenceStore {
    val token: String?
    var isLoggedIn: Boolean
    var profile: RegistrationRequest?
    fun clearSession()

    var language: String
    fun setRegion(region: String)
    val isFirstLaunch: Boolean
    val isDarkMode: Boolean
    fun setVibrationEnabled(enabled: Boolean)
    val isNotificationsEnabled: Boolean
    fun setSoundEnabled(enabled: Boolean)
    /**
     * Whether reset also clears the session depends on the implementation.
     */
    fun reset()
}
