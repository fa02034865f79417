/*
 * Adapts the favorites list captured at construction into an RxJava mapping step that passes each
 * recipes list through appendFavoritesMeta.
 */
package dk.meldenia.coopplus.recipes.model

import dk.meldenia.coopplus.recipes.domain.Recipe
import io.reactivex.functions.Function

internal class FavoriteMergeMapper(private val favorites: List<Recipe>) :
        Function<List<Recipe>, List<Recipe>> {
    override fun apply(recipes: List<Recipe>): List<Recipe> = recipes.appendFavoritesMeta(favorites)
}
