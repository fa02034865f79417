/*
 * Zips a suggestions response with favorites into recipes via toRecipesFromSimple; its recipes
 * list is declared non-null, so unlike the search zippers no assertion is needed.
 */
package dk.meldenia.coopplus.recipes.model

import dk.meldenia.coopplus.recipes.domain.Recipe
import io.reactivex.functions.BiFunction

class SuggestionZipper : BiFunction<RecipesSuggestionsResponse, List<Recipe>, List<Recipe>> {
    override fun apply(t: RecipesSuggestionsResponse, u: List<Recipe>): List<Recipe> = t.recipes.toRecipesFromSimple(u)
}
