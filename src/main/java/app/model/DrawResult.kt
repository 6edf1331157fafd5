/*
 * Holds a draw's results: number, drawn balls, per-tier prizes, date and optional video link.
 */
package app.model

class DrawResult(val drawNumber: String,
                 val youtubeLink : String?,
                 val grid: List<BallImage>,
                 val prizes: Map<String, Prize>,
                 val drawDate: String) {

    class Prize(val total : String, val numberOfWinning: String, val perGrid: String)

}
