/*
 * Holds an order's entries, subscription settings, and its total as text and as a BigDecimal.
 */
package app.model

import java.math.BigDecimal

data class Order(
    val entries: List<Entry>,
    val isSubscribed : Boolean,
    val subscribedNumberOfDraws : Int?,
    val maxSubscriptionCount : Int?,
    val total : String,
    val totalAmount : BigDecimal)
