package app.model

/**
 * ticketId is private, while drawId stays readable from outside.
 */
class PriceEntry(id: Long, private val ticketId: Long, val drawId: Long, name: String?, val price: String, val quantity: Int)
    : Entry(id, name) {
}
