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
            val response = api.scanTicket(params)

            // Missing draw number or ticket id become empty strings rather than null.
            val details = response.drawNumber?.toString() ?: ""
            val ticketId = response.ticketId ?: ""

            // Only an explicit true gets the amount form; false or null falls to the simple
            // summary.
            if (response.status == true) {
                TicketSummary.TicketSummaryWithAmount(
                    details = details,
                    ticketId = ticketId,
                    date = response.date ?: "",
                    amount = response.prize ?: "",
                    title = response.title,
                    text = response.text
                )
            } else {
                // Date and prize are not carried here, only the shared fields.
                TicketSummary.SimpleTicketSummary(
                    details = details,
                    ticketId = response.ticketId ?: "",
                    title = response.title,
                    text = response.text
                )
            }
        }
    }
}
