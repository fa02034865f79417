package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.scanpay.core.session.SessionManager

/**
 * In paymentTrackingParams, ids starting with "Card" are reported as "card" and all others are
 * lowercased, joined by ";": ["CardVisa", "Invoice"] gives "card;invoice". receipt_id and
 * coop.receiptID both carry paymentId, and coop.revenue is the amount's value as a string. In
 * abortTrackingParams a null storeId is sent as "?".
 */
object ScanPayTrackingEvents {
    /**
     * User checks in.
     */
    fun checkInEvent() = TrackingEvent("bip-betal-check-in")

    /**
     * User checks out.
     */
    fun checkOutEvent() = TrackingEvent("bip-betal-check-out")

    /**
     * A payment is completed.
     */
    fun paymentCompletedEvent() = TrackingEvent("scan-betal-payment-completed")

    /**
     * A product is scanned successfully.
     */
    fun scanProductSuccessEvent() = TrackingEvent("bip-betal-scan-product-successful")

    /**
     * A session is aborted.
     */
    fun sessionAbortedEvent() = TrackingEvent("scan-betal-session-aborted")

    /**
     * A session is started.
     */
    fun sessionStartedEvent() = TrackingEvent("scan-betal-session-started")

    /**
     * User accepts the terms.
     */
    fun termsAcceptedEvent() = TrackingEvent("scan-betal-terms-accepted")

    /**
     * User rejects the terms.
     */
    fun termsRejectedEvent() = TrackingEvent("scan-betal-terms-rejected")

    /**
     * Parameters used to track a completed payment.
     *
     * Attributes:
     * - store_name: String
     * - receipt_id: String
     * - line_number: String
     * - payment_types: String
     * - mechanism: String
     * - coop.revenue: String
     * - coop.receiptID: String, same as receipt_id
     */
    fun paymentTrackingParams(
        sessionInfo: PaymentSessionInfo,
        paymentOptions: PaymentOptions,
        selfCheckout: Boolean
    ): Map<String, String> =
        mapOf(
            "store_name" to sessionInfo.storeName,
            "receipt_id" to sessionInfo.paymentId,
            "line_number" to "0", // fixed to 0
            "payment_types" to paymentOptions.paymentMethodIds.joinToString(";") { id ->
                id.takeIf { it.startsWith("Card") }?.let { "card" } ?: id.lowercase()
            },
            "mechanism" to (if (selfCheckout) "Self Checkout" else "Bip og betal"),
            "coop.revenue" to sessionInfo.amount.value.toString(),
            "coop.receiptID" to sessionInfo.paymentId
        )

    /**
     * Parameters used to track an aborted session.
     *
     * Attributes:
     * - coop.storeID: String
     * - coop.abortMethod: String
     */
    fun abortTrackingParams(
        storeId: String?,
        reason: SessionManager.ClearingReason
    ): Map<String, String> =
        mapOf(
            "coop.storeID" to (storeId ?: "?"),
            "coop.abortMethod" to when (reason) {
                // The when has no else branch, so adding a ClearingReason fails compilation until
                // it is mapped here.
                SessionManager.ClearingReason.USER -> "user"
                SessionManager.ClearingReason.ERROR -> "fatal error"
                SessionManager.ClearingReason.PERMISSIONS -> "missing permissions"
                SessionManager.ClearingReason.EXPIRATION -> "expired"
                SessionManager.ClearingReason.FAILED_VERIFICATION -> "failed verification"
                SessionManager.ClearingReason.LOGOUT -> "user logged out"
            }
        )
}
