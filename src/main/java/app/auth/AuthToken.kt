/*
 * Holds a token string together with its type for the verify calls.
 */
package app.auth

class AuthToken(val token: String, val type: String)
