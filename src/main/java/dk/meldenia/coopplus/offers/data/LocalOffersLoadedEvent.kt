/*
 * Holds one shared tracking event named "local-offers-loaded".
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object LocalOffersLoadedEvent {
    val loadedEvent = TrackingEvent("local-offers-loaded")
}
