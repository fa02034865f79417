package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.RecipeModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * RecipesByIdFunction
 * Generates the api flow for fetching recipes by id
 */
class RecipesByIdFunction(private val ids: List<String>) : Function<RecipesWebService.RecipesApi, SingleSource<List<RecipeModel>>> {

    /**
     * All ids go in one request. An empty list sends no id parameter at all.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<List<RecipeModel>> = t.getRecipesById(ids)
}
