/*
 * Defines tracking pages for the menu, magazine and mobile subscription screens, each pairing a
 * key with a display name.
 */
package dk.meldenia.coopplus.moremenu

import dk.meldenia.coopplus.core.tracking.TrackingPage

object MoreMenuTracking {
    val moreMenuEvent: TrackingPage = TrackingPage("more-menu", "Menu")
    val samvirkeMagazineEvent: TrackingPage = TrackingPage("samvirke-magazine", "Seneste samvirke")
    val mobileSubscriptionEvent: TrackingPage = TrackingPage("mobile-subscription", "Mobilabonnement")
}
