/*
 * Groups the four optional payment options with the external payment methods list and the amount
 * still left to pay.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod

data class PaymentOptionsConfig(
    val bonusPaymentOption: PaymentOption?,
    val eMoneyPaymentOption: PaymentOption?,
    val mobilePayPaymentOption: PaymentOption?,
    val externalPaymentOption: PaymentOption?,
    val externalPaymentMethods: List<PaymentMethod>?,
    val remainingAmountToPay: Float
)
