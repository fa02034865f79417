/*
 * Builds the tracking events for blob taps and feed item clicks.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object HomeTracking {
    fun blobTappedEvent() = TrackingEvent("Blob tapped")
    fun feedItemClickedEvent() = TrackingEvent("feed-item-clicked")
}
