/*
 * Checks a ticket code against the account API on the IO dispatcher and returns one of two
 * TicketSummary shapes depending on the response status.
 */
package app.results.domain

import injection.AccountApi
import app.usecase.UseCase
import app.model.TicketSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanResultUseCase(
    private val api: AccountApi
) : UseCase<TicketSummary, String>() {
    override suspend fun execute(params: String): TicketSummary {
        return withContext(Dispatchers.IO) {
            val response = api.checkTicket(params)

            // A null draw number or ticket id becomes an empty string, so both summaries get
            // non-null text.
            val drawNumber = response.drawNumber?.toString() ?: ""
            val ticketId = response.ticketId ?: ""

            // Only a status of exactly true gives the summary with date and prize; a false or null
            // status gives the simple form, which omits both.
            if (response.status == true) {
                TicketSummary.TicketSummaryWithAmount(
                    drawNumber = drawNumber,
                    ticketNumber = ticketId,
                    dateFormatted = response.date ?: "",
                    amountFormatted = response.prize ?: "",
                    label = response.title,
                    detail = response.text
                )
            } else {
                TicketSummary.SimpleTicketSummary(
                    drawNumber = drawNumber,
                    ticketNumber = response.ticketId ?: "",
                    label = response.title,
                    detail = response.text
                )
            }
        }
    }
}
