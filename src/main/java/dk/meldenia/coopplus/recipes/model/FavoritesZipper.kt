/*
 * Zips a search response with a favorites list into recipes via toRecipes; a null recipes list
 * throws NullPointerException, which the zip reports as an error.
 */
package dk.meldenia.coopplus.recipes.model

import dk.meldenia.coopplus.recipes.domain.Recipe
import io.reactivex.functions.BiFunction

class FavoritesZipper : BiFunction<RecipesSearchResponse, List<Recipe>, List<Recipe>> {
    override fun apply(t: RecipesSearchResponse, u: List<Recipe>): List<Recipe> = t.recipes!!.toRecipes(u)
}
