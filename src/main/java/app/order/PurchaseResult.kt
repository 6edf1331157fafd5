package app.order

/**
 * Purchase outcome holding the first play offer's numbers, id and type.
 */
class PurchaseResult(
        val numbers: Int,
        val offerId: Long,
        val type: String
)
