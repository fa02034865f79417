/*
 * Shared event constants sent through TrackingManager or directly to services. AdobeTracker sends
 * both pushClicked and pushOpened, with the same push params, when an activity opened from a push
 * resumes.
 */
package dk.meldenia.coopplus.core.tracking

object TrackingEvents {
    val appReviewPrompted = TrackingEvent("app-review-prompted")
    val pushImpression = TrackingEvent("Push Notification: impression")
    val pushClicked = TrackingEvent("Push Notification: clicked")
    val pushOpened = TrackingEvent("Push Notification: opened")
    val deviceID = TrackingEvent("deviceID")
    val addCardClicked = TrackingEvent("add-card-clicked")
    val removeCardClicked = TrackingEvent("remove-card-clicked")
    val paymentRegister = TrackingEvent("payment-register")
    val scanAndPayCompleted = TrackingEvent("Scan & Betal: Payment Completed")
    val camPayCompleted = TrackingEvent("Fremium conversions: Payment Completed")
}
