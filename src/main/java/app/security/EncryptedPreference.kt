/*
 * A property delegate over a Preference<String>. setValue encrypts each non-empty value and
 * getValue decrypts it, both through AuthRepository.
 */
package app.security

import com.f2prateek.rx.preferences2.Preference
import java.security.GeneralSecurityException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored text kept encrypted. An empty text is stored as is; a value that no longer decrypts
 * (its key is gone) reads as empty.
 */
class EncryptedPreference(
    private val preference: Preference<String>,
    private val encryptor: AuthRepository
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        val stored = preference.get()
        // Empty text is never passed to decrypt. This matches setValue, which writes empty text
        // without encrypting it.
        if (stored.isEmpty()) return stored
        return try {
            // Only GeneralSecurityException becomes empty text. Any other exception from decrypt
            // reaches the caller.
            encryptor.decrypt(stored)
        } catch (e: GeneralSecurityException) {
            ""
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
        preference.set(if (value.isEmpty()) value else encryptor.encrypt(value))
}
