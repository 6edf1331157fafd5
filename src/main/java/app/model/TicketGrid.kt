/*
 * Holds a ticket's grid numbers and ball images under its ticket id.
 */
package app.model

class TicketGrid(val ticketId: Long,
                 private val grid: List<Int>,
                 val gridImages: List<BallImage>) {
}
