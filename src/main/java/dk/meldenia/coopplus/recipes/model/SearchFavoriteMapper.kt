/*
 * Maps a search result to a copy whose recipe list has passed through appendFavoritesMeta with the
 * favorites captured at construction; copy leaves the other fields unchanged.
 */
package dk.meldenia.coopplus.recipes.model

import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.SearchResult
import io.reactivex.functions.Function

internal class SearchFavoriteMapper(private val favorites: List<Recipe>) :
        Function<SearchResult, SearchResult> {
    override fun apply(searchResult: SearchResult): SearchResult =
            searchResult.copy(recipes = searchResult.recipes.appendFavoritesMeta(favorites))
}
