package app.model

/**
 * bouquetId is private, while bouquetCode stays readable from outside.
 */
class PriceEntry(id: Long, private val bouquetId: Long, val bouquetCode: Long, name: String?, val price: String, val quantity: Int)
    : Entry(id, name) {
}
