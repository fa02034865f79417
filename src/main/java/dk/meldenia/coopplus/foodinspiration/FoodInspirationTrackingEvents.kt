/*
 * Names the feature's tracking events; the detail view model sends openDetailExternalEvent
 * whenever a link row opens a URL.
 */
package dk.meldenia.coopplus.foodinspiration

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object FoodInspirationTrackingEvents {
    val searchEvent =
        TrackingEvent(
            "food-inspiration-search"
        )
    val openDetailExternalEvent =
        TrackingEvent(
            "open-inspiration-detail-external"
        )
}
