package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.recipes.model.RecipesSuggestionsResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * TypeAheadFunction
 * Generates the api flow for fetching recipe suggestions based on user input
 */
class TypeAheadFunction(private val term: String, private val results: Int) : Function<RecipesWebService.RecipesApi, SingleSource<RecipesSuggestionsResponse>> {

    /**
     * Retrofit URL-encodes term, so user input with spaces is sent as one query value.
     */
    override fun apply(t: RecipesWebService.RecipesApi): SingleSource<RecipesSuggestionsResponse> = t.getRecipesByTypeAhead(term, results)
}
