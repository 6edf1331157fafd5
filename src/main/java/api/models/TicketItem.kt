/*
 * Gson model for a ticket: localized name, prize, rank and date, plus a nested draw reference and
 * the full PointOfSale; the id, draw_id and pos_id fields are private.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import localization.LocalizedText

/**
 * Ticket information
 */
class TicketItem {
    @Expose
    @SerializedName("id")
    private var id: Long = 0

    @Expose
    @SerializedName("draw_id")
    private var drawId: Long? = null

    @Expose
    @SerializedName("pos_id")
    private var posId: Long? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("name")
    var name: LocalizedText? = null

    @Expose
    @SerializedName("prize")
    var prize: String? = null

    @Expose
    @SerializedName("rank")
    var rank: Long? = null

    @Expose
    @SerializedName("date")
    var date: String? = null

    /**
     * Only draw_number is read from the draw object.
     */
    @Expose
    @SerializedName("draw")
    var draw: DrawRef? = null

    @Expose
    @SerializedName("point_of_sale")
    var pointOfSale: PointOfSale? = null

    /**
     * A plain nested class, holding no link to an enclosing TicketItem.
     */
    class DrawRef {
        @Expose
        @SerializedName("draw_number")
        var drawNumber: Long? = null
    }
}
