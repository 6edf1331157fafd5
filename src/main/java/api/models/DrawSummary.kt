/*
 * Gson model for one entry in a draws list; Gson fills the private day, month, year and results
 * fields by reflection, but only drawNumber and date are visible to other code.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Draw summary in a draws list
 */
class DrawSummary {
    @Expose
    @SerializedName("draw_number")
    var drawNumber: Long = 0

    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("day")
    private var day: String? = null

    @Expose
    @SerializedName("month")
    private var month: String? = null

    @Expose
    @SerializedName("year")
    private var year: String? = null

    @Expose
    @SerializedName("results")
    private var results: List<List<String>>? = null
}
