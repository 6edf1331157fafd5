/*
 * Sums up a ticket with its draw number, ticket number, and optional label and detail. The base
 * class is sealed, and a summary is either the simple kind or the kind that adds a formatted date
 * and amount.
 */
package app.model

sealed class TicketSummary(val drawNumber: String,
                           val ticketNumber: String,
                           val label : String?,
                           val detail: String?) {

    /**
     * Adds nothing to the shared fields.
     */
    class SimpleTicketSummary(drawNumber: String,
                              ticketNumber: String,
                              label : String?,
                              detail: String?)
        : TicketSummary(drawNumber, ticketNumber, label, detail)

    /**
     * The date and amount are kept as text that is already formatted.
     */
    class TicketSummaryWithAmount(drawNumber: String,
                                  ticketNumber: String,
                                  val dateFormatted : String,
                                  val amountFormatted : String,
                                  label : String?,
                                  detail: String?)
        : TicketSummary(drawNumber, ticketNumber, label, detail)

}
