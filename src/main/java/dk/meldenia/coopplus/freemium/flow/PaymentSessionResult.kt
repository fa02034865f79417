/*
 * Payment session outcome with an optional transaction id, supplied through FeatureCallbacks.
 */
package dk.meldenia.coopplus.freemium.flow

data class PaymentSessionResult(val success: Boolean, val transactionId: String?)
