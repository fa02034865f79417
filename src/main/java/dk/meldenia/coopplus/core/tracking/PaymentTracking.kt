/*
 * Builds the parameter map sent with payment tracking calls from the payment's store info and the
 * chosen payment methods.
 */
package dk.meldenia.coopplus.core.tracking

import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentOptions

fun Payment.extractTrackingParams(paymentOptions: PaymentOptions?): Map<String, String> = mapOf(
    "store_name" to storeInfo.storeName,
    "line_number" to storeInfo.lineNumber.toString(),
    "payment_types" to joinPaymentTypes(paymentOptions),
    "mechanism" to "POS"
)

/**
 * Ids containing "Card" become "card" and others are lowercased, joined by ";": ["Wallet",
 * "DebitCard"] gives "wallet;card". Null options or null ids give an empty string.
 */
fun joinPaymentTypes(paymentOptions: PaymentOptions?): String {
    return paymentOptions
        ?.paymentMethodIds
        ?.asSequence()
        ?.map { if (it.contains("Card")) "card" else it.lowercase() }
        ?.joinToString(";")
        ?: ""
}
