/*
 * Holds the tracking page reported for the store finder map.
 */
package dk.meldenia.coopplus.storefinder

import dk.meldenia.coopplus.core.tracking.TrackingPage

object StoreFinderTracking {
    val mapPage = TrackingPage("storefinder-map", "Find butik")
}
