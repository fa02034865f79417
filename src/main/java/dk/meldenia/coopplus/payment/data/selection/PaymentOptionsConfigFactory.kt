/*
 * Builds a PaymentOptionsConfig from the amount still to pay and the external payment methods.
 */
package dk.meldenia.coopplus.payment.data.selection

import dk.meldenia.coopplus.payment.data.PaymentMethod

interface PaymentOptionsConfigFactory {
    fun create(remainingAmount: Float, externalPaymentMethods: List<PaymentMethod>): PaymentOptionsConfig
}
