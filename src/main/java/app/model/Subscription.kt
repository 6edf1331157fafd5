package app.model

/** A subscription order as the subscriptions screen shows it. */
class Subscription(
    val orderNumber: String,
    val subscriptionDate: String,
    val numberOfDraws: Int,
    val numberOfGrids: Int,
    val remainingDraws: Int,
    val endDate: String
)
