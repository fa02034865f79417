/*
 * Turns a built RecipesApi into the popular recipes search request, used as a flatMap step in
 * RecipesWebService.
 */
package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.RecipesSearchResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PopularRecipesFunction : Function<RecipesWebService.RecipesApi, SingleSource<RecipesSearchResponse>> {

    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<RecipesSearchResponse> = t.getPopularRecipes()
}
