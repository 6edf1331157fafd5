package app.model

/**
 * image can be null and has no fixed type.
 */
class PrizeResult(val image: Any?, val name: String,
                  val amount : String,
                  val drawNumber: String,
                  val date: String,
                  val rank : String,
                  val pos: String) {
}
