/*
 * Sealed base for order entries, carrying an id and an optional name.
 */
package app.model

sealed class Entry(val id: Long, val name: String?) {

}
