/*
 * Tells whether a recipe is already in the current basket by matching its id against the coopId of
 * each basket recipe.
 */
package dk.meldenia.coopplus.coopfood.factories

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.FoodRecipeModel

class RecipeInBasketChecker (
    private val basketManager: BasketManager) {

    fun containsRecipe(recipeId: String): Boolean {
        val basket = basketManager.currentBasket
        val basketRecipes: List<FoodRecipeModel>? = basket?.recipeData?.recipes
        // A missing basket, missing recipe data or empty recipe list all give false.
        return basketRecipes?.any { it.coopId == recipeId } ?: false
    }
}
