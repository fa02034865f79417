/*
 * Holds the tracking page descriptions for the list and detail screens;
 * FoodInspirationDetailFragment reports detailPage as its page.
 */
package dk.meldenia.coopplus.foodinspiration

import dk.meldenia.coopplus.core.tracking.TrackingPage

object FoodInspirationPageTracking {
    val listPage =
        TrackingPage(
            "foodinspiration",
            "Madinspiration",
            type = "recipe-list"
        )
    val detailPage =
        TrackingPage(
            "foodinspiration-detail",
            "Madinspiration detaljer",
            type = "recipe|tip"
        )
}
