/*
 * Fixed page descriptors for the payment flow, each with an id for the page path and a title.
 */
package dk.meldenia.coopplus.core.tracking

object PaymentPages {
    val choosePayment = TrackingPage("choose-payment", "Vælg betalingsform")
    val enterPin = TrackingPage("enter-pin", "Indtast PIN kode")
    val paymentSucceeded = TrackingPage("payment-succeeded", "Betaling gennemført")
}
