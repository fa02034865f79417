/*
 * Passes the given term unchanged to the repository's searchRecipesByHint and returns its
 * Completable, which carries no result, only completion or error.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.reactivex.Completable

class SaveSearchTermUseCase(
    private val recipesRepository: RecipesRepository
) {

    fun saveSearchTerm(searchTerm: String): Completable {
        return recipesRepository.searchRecipesByHint(searchTerm)
    }
}
