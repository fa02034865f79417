/*
 * Serves the recipes feature's shopping list gateway by delegating to basket use cases and
 * navigation. Membership checks go to the recipe-in-basket checker, additions go to the basket
 * adder, and ingredient selection opens the shopping note picker in the nav graph.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.coopfood.factories.BasketRecipeAdder
import dk.meldenia.coopplus.coopfood.factories.RecipeInBasketChecker
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.recipes.factory.ShoppingListGateway
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import io.reactivex.Completable

class RecipeNavigator(
    private val addRecipeToBasketUseCase: BasketRecipeAdder,
    private val isRecipeInBasketUseCase: RecipeInBasketChecker,
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections
) : ShoppingListGateway {
    /**
     * The answer comes from the basket check, so a recipe counts as being in the shopping list
     * when the basket contains it.
     */
    override fun isInShoppingList(recipeId: String): Boolean {
        return isRecipeInBasketUseCase
            .containsRecipe(recipeId)
    }

    /**
     * The Completable from the basket adder is returned unchanged, so the caller decides when it
     * runs.
     */
    override fun addToShoppingList(recipeId: String, servings: Int): Completable {
        return addRecipeToBasketUseCase
            .addRecipeToBasket(recipeId, servings)
    }

    override fun showSelection(
        ingredients: List<ShoppingListSelectionItem>,
        transitionSettings: TransitionSettings
    ) {
        val directions = appDirectionsProvider.shoppingNotePicker(ingredients, transitionSettings)
        appNavigator.navigateTo(directions)
    }
}
