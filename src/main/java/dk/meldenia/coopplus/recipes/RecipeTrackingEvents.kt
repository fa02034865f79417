/*
 * Creates new TrackingEvent instances with fixed names for recipe actions; RecipeTracker sends
 * them through trackEventWithParams.
 */
package dk.meldenia.coopplus.recipes

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object RecipeTrackingEvents {
    fun viewTimeEvent(): TrackingEvent = TrackingEvent("Recipes: 3 min view time")

    fun addToShoppingListEvent(): TrackingEvent =
        TrackingEvent("Recipes: Add to Shopping list")

    fun favouriteTappedEvent(): TrackingEvent =
        TrackingEvent("Recipes: Recipe favourite tapped")
}
