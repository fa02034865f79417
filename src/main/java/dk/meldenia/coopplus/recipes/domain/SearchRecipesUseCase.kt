/*
 * Fetches recipe suggestions for a hint from the repository; the Single emits the list once or
 * fails with an error.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.reactivex.Single

class SearchRecipesUseCase(
    private val recipesRepository: RecipesRepository
) {

    fun search(hint: String): Single<List<Recipe>> = recipesRepository.searchRecipeSuggestions(hint)
}
