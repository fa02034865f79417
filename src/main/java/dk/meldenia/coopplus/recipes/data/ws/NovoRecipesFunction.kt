/*
 * Turns a built RecipesApi into the novo collection search request, passing caller-supplied query
 * parameters through.
 */
package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.RecipesSearchResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class NovoRecipesFunction(private val pageViewMap: Map<String, String>) : Function<RecipesWebService.RecipesApi, SingleSource<RecipesSearchResponse>> {

    /**
     * Each map entry becomes an extra query parameter beside the fixed ones.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<RecipesSearchResponse> = t.getNovoRecipes(pageViewMap)
}
