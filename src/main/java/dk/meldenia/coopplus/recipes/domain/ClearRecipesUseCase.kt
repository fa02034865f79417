/*
 * Offers one operation that returns the repository's loadNewRecipes Completable unchanged, with no
 * logic of its own.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.reactivex.Completable

class ClearRecipesUseCase(private val recipesRepository: RecipesRepository) {
    fun clear(): Completable = recipesRepository.loadNewRecipes()
}
