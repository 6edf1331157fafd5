/*
 * Holds one draw's number, date, ball images and optional status text.
 */
package results

import app.model.BallImage

class DrawResult(
    val drawNumber: String,
    val drawDate: String,
    val grid: List<BallImage>,
    private val summary: String?,
    val status: String?
)
