package dk.meldenia.coopplus.paymentsettings

import dk.meldenia.coopplus.core.tracking.TrackingEvent

/**
 * Shared event instances for the card buttons; the string ids are what tracking receives.
 */
object PaymentTrackingEvents {

    /**
     * Triggers when user click on 'Add payment card' button
     */
    val addCardClickedEvent = TrackingEvent("add-card-clicked")

    /**
     * Triggers when user click on 'Remove payment card' button
     */
    val removeCardClickedEvent = TrackingEvent("remove-card-clicked")
}
