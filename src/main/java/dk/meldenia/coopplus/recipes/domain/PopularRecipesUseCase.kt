/*
 * Reloads the repository's search results for the fixed term "popular"; the Completable reports
 * only completion or error.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.reactivex.Completable

class PopularRecipesUseCase(
    private val recipesRepository: RecipesRepository
) {

    fun refreshPopular(): Completable = recipesRepository.loadSearchResults("popular")
}
