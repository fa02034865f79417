/*
 * Builds string-valued parameter maps about recipes and sends them to TrackingManager as page
 * views or events. The page and event descriptors come from RecipeScreens and
 * RecipeTrackingEvents. Three methods start from baseParams, and all but trackShoppingListAdd log
 * the map with Timber before sending it.
 */
package dk.meldenia.coopplus.recipes

import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.hasVideo
import dk.meldenia.coopplus.recipes.domain.ratingWithDecimals
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import timber.log.Timber

class RecipeTracker(private val tracker: TrackingManager, private val repository: RecipesRepository) {

    /**
     * The title is lowercased, so the same recipe gives one name value whatever its casing.
     */
    private fun baseParams(recipe: Recipe): Map<String, String> = mapOf(
        "coop.recipeID" to recipe.id,
        "coop.recipeName" to recipe.title.lowercase(),
    )

    /**
     * Reads the size of the repository's favorites at call time, so the count matches the moment
     * the page is tracked.
     */
    private fun favoritesParam(): Pair<String, String> =
        "favouriteRecipeCount" to repository.favorites.size.toString()

    private fun hasVideoParam(hasVideo: Boolean) =
        "coop.hasVideo" to hasVideo.toString()

    private fun starsParam(stars: Double) =
        "coop.stars" to stars.toString()

    fun trackCookingRecipe(recipe: Recipe) {
        val event = RecipeTrackingEvents.viewTimeEvent()
        val params = baseParams(recipe)
        Timber.d("onCookingRecipe(): $params")
        tracker.trackEventWithParams(event, params)
    }

    fun trackDetailsOpened(recipe: Recipe) {
        val screen = RecipeScreens.detailsScreen()
        // Adding pairs to a map adds or replaces keys; for example, a rating of 4.5 becomes
        // "coop.stars" to "4.5".
        val params = baseParams(recipe) + starsParam(recipe.metrics.ratingWithDecimals()) + hasVideoParam(recipe.hasVideo)
        Timber.d("onDetailsOpened(): $params")
        tracker.trackPageWithParams(screen, params)
    }

    fun trackFavoriteToggled(
        recipe: Recipe,
        favorite: Boolean,
        screen: Locations
    ) {
        // The mechanism is "added" or "removed" and the location is the lowercased Locations name;
        // for example, true from FAVORITES gives added and favorites.
        val params = baseParams(recipe) + mapOf(
            "coop.mechanism"
                    to FavoriteAction.fromFlag(favorite).name.lowercase(),
            "coop.location"
                    to screen.name.lowercase(),
            starsParam(recipe.metrics.ratingWithDecimals()),
            hasVideoParam(recipe.hasVideo)
        )
        Timber.d("onFavoriteToggled(): $params")
        tracker.trackEventWithParams(RecipeTrackingEvents.favouriteTappedEvent(), params)
    }


    fun trackFavoritesOpened() {
        val screen = RecipeScreens.favouritesScreen()
        val params = mapOf(favoritesParam())
        Timber.d("onFavoritesOpened(): $params")
        tracker.trackPageWithParams(screen, params)
    }

    fun trackMainOpened() {
        val screen = RecipeScreens.allRecipesScreen()
        val params = mapOf(favoritesParam())
        Timber.d("onMainOpened(): $params")
        tracker.trackPageWithParams(screen, params)
    }


    fun trackShoppingListAdd(recipe: Recipe) {
        // Unlike the other recipe events, the id key here is coop.recipeId rather than
        // coop.recipeID, and the title is not lowercased.
        tracker.trackEventWithParams(
            RecipeTrackingEvents.addToShoppingListEvent(),
            mapOf(
                "coop.recipeId" to recipe.id,
                "coop.recipeName" to recipe.title,
            )
        )
    }

    fun trackSearch(
        searchTerm: String,
        searchMethod: SearchMethod,
        results: Int
    ) {
        val screen = RecipeScreens.searchScreen()

        // The result count is sent as a decimal string, and the method and term are lowercased;
        // for example, TEXT becomes text.
        val params = mapOf(
            "coop.recipeSearchResults" to results.toString(),
            "coop.recipeSearchMethod" to searchMethod.toString().lowercase(),
            "coop.recipeSearchTerm" to searchTerm.lowercase()
        )
        Timber.d("onTrackSearch(): $params")
        tracker.trackPageWithParams(screen, params)
    }
}
