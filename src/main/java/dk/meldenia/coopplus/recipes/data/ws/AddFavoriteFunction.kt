package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.FavoriteRecipeMeta
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * AddFavoriteFunction
 * Generates the api flow of adding a recipe as favorite
 */
class AddFavoriteFunction(private val recipeId: String) : Function<RecipesWebService.RecipesApi, SingleSource<FavoriteRecipeMeta>> {

    /**
     * The recipe id travels as the PUT body, and the reply carries the favorite's metadata.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<FavoriteRecipeMeta> = t.addRecipeAsFavorite(recipeId)
}
