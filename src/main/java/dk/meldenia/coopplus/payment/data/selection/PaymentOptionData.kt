/*
 * One selectable option: a nullable method, the amount assigned to it, its available balance and
 * an enabled flag.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod

data class PaymentOptionData(
    val paymentMethod: PaymentMethod?,
    val payableAmount: Float,
    val availableBalance: Float,
    val isEnabled: Boolean
)
