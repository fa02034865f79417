/*
 * Defines the operations the recipes module needs from the shopping list: checking membership by
 * recipe id, adding a recipe for a number of persons, and showing a selection.
 */
package dk.meldenia.coopplus.recipes.factory

import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import io.reactivex.Completable

interface ShoppingListGateway {

    fun isInShoppingList(recipeId: String): Boolean

    fun addToShoppingList(recipeId: String, amountOfPersons: Int): Completable

    fun showSelection(selection: List<ShoppingListSelectionItem>, transitionSettings: TransitionSettings)
}
