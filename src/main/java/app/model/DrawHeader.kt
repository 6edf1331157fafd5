/*
 * Holds a draw's number and date, both kept as text.
 */
package app.model

class DrawHeader(val number: String, val date: String) {
}
