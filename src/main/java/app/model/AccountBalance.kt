/*
 * Holds an account's name and balance, both kept as text.
 */
package app.model

class AccountBalance(val name: String, val balance: String) {
}
