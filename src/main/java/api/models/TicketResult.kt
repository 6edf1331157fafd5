/*
 * Gson model for a ticket check: status flag, draw number, ticket id, message title and text,
 * prize and date.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ticket Check Result
 */
class TicketResult {
    /**
     * Nullable Boolean, so a missing status stays null rather than false.
     */
    @Expose
    @SerializedName("status")
    var status: Boolean? = null

    @Expose
    @SerializedName("draw_number")
    var drawNumber: Long? = null

    @Expose
    @SerializedName("ticket_id")
    var ticketId: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("prize")
    var prize: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null
}
