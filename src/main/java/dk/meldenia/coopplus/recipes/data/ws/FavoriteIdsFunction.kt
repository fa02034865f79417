/*
 * Turns a built RecipesApi into the request for the favorite recipe metadata list, for use with
 * flatMap.
 */
package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.FavoriteRecipeMeta
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * FavoriteIdsFunction
 * Generates the api flow of retrieving recipe favorites
 */
class FavoriteIdsFunction : Function<RecipesWebService.RecipesApi, SingleSource<List<FavoriteRecipeMeta>>> {

    /**
     * Takes no parameters; the endpoint is chosen only by the annotated path.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<List<FavoriteRecipeMeta>> = t.getFavoriteRecipeIds()
}
