/*
 * Supplies tracking page descriptors for the payment screens, each pairing a fixed key with a
 * Danish display name; every call builds a new TrackingPage.
 */
package dk.meldenia.coopplus.payment

import dk.meldenia.coopplus.core.tracking.TrackingPage

object PaymentTracking {
    fun paymentSucceededEvent() = TrackingPage("payment-succeeded", "Betaling gennemført")

    fun choosePaymentEvent() = TrackingPage("choose-payment", "Vælg betalingsform")

    fun enterPinEvent() = TrackingPage("enter-pin", "Indtast PIN kode")

    fun paymentProcessingEvent() = TrackingPage("payment-processing", "Betalingsbehandling")


}
