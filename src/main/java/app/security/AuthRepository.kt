/*
 * Two-way text cipher. EncryptedPreference calls encrypt when it writes a value and decrypt when
 * it reads one.
 */
package app.security

/** Encrypts the session token before it is stored and decrypts it when read. */
interface AuthRepository {
    fun encrypt(value: String): String
    fun decrypt(value: String): String
}
