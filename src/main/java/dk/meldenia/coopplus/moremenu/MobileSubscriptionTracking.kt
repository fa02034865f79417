/*
 * Holds the tracking event sent when the mobile subscription URL is opened.
 */
package dk.meldenia.coopplus.moremenu

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object MobileSubscriptionTracking {
    val openMobileSubscriptionUrl = TrackingEvent("open-mobilesubscription-url")
}
