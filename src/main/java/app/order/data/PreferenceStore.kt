package app.order.data

import app.model.RegistrationRequest

interface PreferenceStore {
    /** The session's bearer token, the same value as accessToken. */
    val token: String?
    val isLoggedIn: Boolean
    /** The stored user's id, the one analytics, crash reports and push know the user by. */
    fun getUserId(): String
    var profile: RegistrationRequest?
    fun clearSession()

    var language: String
    /** Stores the session token; the sign-in use cases pass the access token they received. */
    fun saveSessionToken(token: String)
    val isUpdatePending: Boolean
    val isDarkMode: Boolean
    fun setUpdatePending(pending: Boolean)
    /** True while a session token is stored, as isLoggedIn. */
    val hasSessionToken: Boolean
    /** Records that the user picked a language (userChangedLanguage). */
    fun setLanguageChanged(changed: Boolean)
    /**
     * Whether reset also clears the session depends on the implementation.
     */
    fun reset()

    var accessToken: String
    var userChangedLanguage: Boolean
    var hasRefusedNotificationsPermission: Boolean
}
