/*
 * An order entry for a grid, with its numbers, ball images and price.
 */
package app.model

class GridEntry(id: Long, private val gameId: Long, name: String?, val price: String, val grid: List<Int>, val gridImages: List<BallImage>)
    : Entry(id, name) {


}
