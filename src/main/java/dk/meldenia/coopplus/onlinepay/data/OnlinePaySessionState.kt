/*
 * States of an online pay session; PaymentCompleted alone carries data, a nullable callback URL
 * for the completed payment.
 */
package dk.meldenia.coopplus.onlinepay.data

sealed class OnlinePaySessionState {
    object Idle : OnlinePaySessionState()
    object Started : OnlinePaySessionState()
    data class PaymentCompleted(val callbackUrl: String?) : OnlinePaySessionState()
    object Cancelled : OnlinePaySessionState()
    object Failed : OnlinePaySessionState()
}
