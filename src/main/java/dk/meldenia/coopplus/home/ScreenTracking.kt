/*
 * Supplies the tracking pages for the home screens, and builds a new TrackingPage through a getter
 * on every read.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Tracking pages of the home screens.
 */
object ScreenTracking {

    val frontPage: TrackingPage
        get() = TrackingPage("front-page", "Forside", replacementPath = emptyList())
    val theNorth: TrackingPage
        get() = TrackingPage("the-north", "The North")
}
