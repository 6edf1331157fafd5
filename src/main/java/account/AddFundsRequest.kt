/*
 * Carries a payment method, amount and mobile number for one funds top-up.
 */
package account

import api.models.PaymentOption.PaymentMethod

import java.math.BigDecimal

class AddFundsRequest(
        val type: PaymentMethod,
        val amount: BigDecimal,
        val mobile: String
)
