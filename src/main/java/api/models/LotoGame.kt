/*
 * Gson model for a loto game entry: its id, a private loto_game_id and a grid of strings.
 */
package api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Loto game details
 */
class LotoGame {
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("loto_game_id")
    private var lotoGameId: Long = 0

    @Expose
    @SerializedName("grid")
    var grid: List<String>? = null
}
