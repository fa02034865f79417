package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.scanpay.core.ScanPaySession
import dk.meldenia.coopplus.scanpay.core.SessionType

/**
 * Track a successful payment.
 *
 * @param sessionInfo Information related to the payment.
 * @param paymentOptions data about the payment.
 * @param session information related to the session.
 */
fun TrackingManager.trackPaymentCompleted(
    sessionInfo: PaymentSessionInfo,
    paymentOptions: PaymentOptions,
    session: ScanPaySession
) {
    // Identity check on the enum: only SELF_CHECKOUT is reported as "Self Checkout". Every other
    // session type is reported as "Bip og betal".
    trackEventWithParams(
        ScanPayTrackingEvents.paymentCompletedEvent(),
        ScanPayTrackingEvents.paymentTrackingParams(
            sessionInfo,
            paymentOptions,
            session.sessionType === SessionType.SELF_CHECKOUT
        )
    )
}
