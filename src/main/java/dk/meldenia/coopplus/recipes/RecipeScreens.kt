/*
 * Creates a new TrackingPage for each recipe screen on every call, from two fixed strings;
 * RecipeTracker passes them to trackPageWithParams.
 */
package dk.meldenia.coopplus.recipes

import dk.meldenia.coopplus.core.tracking.TrackingPage

object RecipeScreens {
    fun detailsScreen(): TrackingPage = TrackingPage("recipe", "Recipes: Recipe details")
    fun favouritesScreen(): TrackingPage = TrackingPage("favourite-recipes", "Recipes: Favourites")
    fun allRecipesScreen(): TrackingPage = TrackingPage("all-recipes", "Recipes: All recipes")
    fun searchScreen(): TrackingPage = TrackingPage("recipes-search", "Recipes: Recipe search")
}
