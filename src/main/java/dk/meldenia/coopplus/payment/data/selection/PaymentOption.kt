/*
 * Pairs a payment method with its payable amount and reads the method's available balance once,
 * when the option is constructed.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod

data class PaymentOption(val paymentMethod: PaymentMethod, val payableAmount: Float) {
    val availableBalance = paymentMethod.availableBalance.value
}
