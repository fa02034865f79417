/*
 * Loads one recipe by id: the id is wrapped in a one-element list for the repository, and only the
 * first recipe returned is kept.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class GetRecipeUseCase(private val recipesRepository: RecipesRepository) {
    private class FirstRecipeMapper : Function<List<Recipe>, Recipe> {
        companion object {
            val FIRST = FirstRecipeMapper()
        }

        /**
         * An empty result list makes first() throw, and map turns that into an error on the
         * returned Single.
         */
        override fun apply(it: List<Recipe>): Recipe = it.first()
    }

    fun getRecipe(recipeId: String): Single<Recipe> {
        return recipesRepository.getRecipesByIds(listOf(recipeId)).map(FirstRecipeMapper.FIRST)
    }
}
