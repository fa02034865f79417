/*
 * Holds the tracking event for opening a partner url.
 */
package dk.meldenia.coopplus.partners

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object PartnerTracking {
    val openPartnerUrlEvent = TrackingEvent("open-partner-url")
}
