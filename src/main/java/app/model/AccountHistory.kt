/*
 * Describes one account-history line: order, date, type label, optional image, and amount.
 */
package app.model

/**
 * As a data class, equals and hashCode also compare the private isAmountDebited flag.
 */
data class AccountHistory(val orderNumber: String,
                          val slug: String,
                          val date: String,
                          val typeText: String,
                          val typeImage : String?,
                          val amount: String,
                          private val isAmountDebited : Boolean)
