/*
 * Exposes recipe basket operations over RecipeIntegrationWebservice. Adding or removing a recipe
 * returns the updated Basket and is wrapped in the retry handler from
 * CoopFoodUtils.createRetryHandler(3). Substitution suggestions are passed straight through.
 */
package dk.meldenia.coopplus.coopfood.data.recipeintegration

import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import io.reactivex.Single

class RecipeIntegrationRepository(
    private val recipeIntegrationWebservice: RecipeIntegrationWebservice
) {

    fun addRecipe(recipeId: String, portions: Int): Single<Basket> = recipeIntegrationWebservice
        .addRecipe(recipeId, portions)
        .retryWhen(CoopFoodUtils.createRetryHandler(3))

    /**
     * Unlike the two basket calls, this one has no retryWhen, so a failure reaches the subscriber
     * on its first occurrence.
     */
    fun getSubstitutionSuggestions(substituteId: String): Single<List<Product>> = recipeIntegrationWebservice
        .getSubstitutionSuggestions(substituteId)

    fun removeRecipe(recipeId: String): Single<Basket> = recipeIntegrationWebservice
        .removeRecipe(recipeId)
        .retryWhen(CoopFoodUtils.createRetryHandler(3))
}
