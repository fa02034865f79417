/*
 * Lets the host supply payment and conversion input and receive retry, close, receipt and deep
 * link events. FreemiumNavigator forwards these calls to it.
 */
package dk.meldenia.coopplus.freemium.flow

import android.os.Bundle

interface FeatureCallbacks {
    fun getPaymentArguments(): Bundle?

    fun getPaymentSession(): PaymentSessionResult?

    fun getConversionArguments(): Bundle?

    fun onPaymentReceipt(receiptId: String, guid: String)

    fun onRetry()

    fun onClose()

    fun onDeepLink()    // Called before a deep link is opened
}
