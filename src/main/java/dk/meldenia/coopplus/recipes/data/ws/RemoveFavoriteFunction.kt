package dk.meldenia.coopplus.recipes.data.ws

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * RemoveFavoriteFunction
 * Generates the api flow of removing a recipe as a favorite
 */
class RemoveFavoriteFunction(private val recipeId: String) : Function<RecipesWebService.RecipesApi, SingleSource<String>> {

    /**
     * Unlike adding, removal sends the recipe id as a query parameter, not the body.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<String> = t.removeRecipeAsFavorite(recipeId)
}
