package app.order

/**
 * Purchase outcome holding a code, a timestamp and a type string.
 */
class PurchaseResult(
        val code: Int,
        val timestamp: Long,
        val type: String
)
