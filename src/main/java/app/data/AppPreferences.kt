/*
 * Exposes the app's stored settings and session through PreferenceStore. Each persisted property
 * is delegated to a wrapper over a LocalStorage key: the access token goes through the encryptor,
 * the profile is stored as a Gson-serialised object, and language and permission flags are stored
 * as plain values. Session queries are derived from the token. clearSession empties both the token
 * and the profile, while reset compares a stored app version to decide whether to drop the token.
 */
package app.data

import app.datastore.ObjectPreference
import app.model.RegistrationRequest
import app.order.data.PreferenceStore
import app.security.AuthRepository
import app.security.EncryptedPreference
import app.storage.LocalStorage
import com.google.gson.Gson
import prefs.PreferenceProperty

class AppPreferences(
    private val preferences: LocalStorage,
    gson: Gson,
    private val encryptor: AuthRepository
) : PreferenceStore {
    /**
     * Stored through the encryptor. clearSession and reset write an empty string, which
     * hasSessionToken reads as no session.
     */
    override var accessToken: String by EncryptedPreference(
        preferences.getString("access_token", ""),
        encryptor
    )
    override var profile: RegistrationRequest? by ObjectPreference(
        preferences.getString("pref_user", ""),
        gson,
        RegistrationRequest::class.java
    )
    override var language: String by PreferenceProperty(
        preferences.getString("pref_language", "")
    )
    override var userChangedLanguage: Boolean by PreferenceProperty(
        preferences.getBoolean("user_changed_language", false)
    )
    override var hasRefusedNotificationsPermission: Boolean by PreferenceProperty(
        preferences.getBoolean("has_refused_notifications_permission", false)
    )

    override val token: String get() = accessToken

    /**
     * The check is for blank rather than empty, so a whitespace-only token also counts as logged
     * out; hasSessionToken applies the same test.
     */
    override val isLoggedIn: Boolean get() = accessToken.isNotBlank()

    /** The stored profile's email. */
    override fun getUserId(): String = profile?.email.orEmpty()

    override val hasSessionToken: Boolean get() = accessToken.isNotBlank()

    override fun saveSessionToken(token: String) {
        accessToken = token
    }

    override fun setLanguageChanged(changed: Boolean) {
        userChangedLanguage = changed
    }

    /**
     * No stored key backs this value, so it is always false.
     */
    override val isDarkMode: Boolean get() = false

    override fun clearSession() {
        accessToken = ""
        profile = null
    }

    override val isUpdatePending: Boolean get() = pendingUpdate

    override fun setUpdatePending(pending: Boolean) {
        pendingUpdate = pending
    }


    /**
     * This value is held only in memory, so it starts false for each new instance and is never
     * written to LocalStorage.
     */
    private var pendingUpdate = false

    // Drops the stored token when the saved app version is older than 10001
    override fun reset() {
        val ref = preferences.getInteger("app_version", 0)
        val lastVersion = ref.get()
        // A missing or zero stored version leaves the token alone. For example, a stored 9000
        // clears the token and stores 20010004, which is not below 10001, so later calls make no
        // change.
        if (lastVersion != null && lastVersion != 0 && lastVersion < 10001) {
            accessToken = ""
            ref.set(20010004)
        }
    }
}
