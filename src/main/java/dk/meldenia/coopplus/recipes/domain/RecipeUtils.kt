/*
 * Provides helpers for recipe lists and for turning a recipe ingredient into a shopping list
 * selection item.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import java.util.Locale

fun List<Recipe>.containsId(id: String): Boolean {
    for (recipe in this) {
        if (recipe.id == id)
            return true
    }
    return false
}

/**
 * The unit is the enum constant whose name equals unitKey uppercased in the default locale. A null
 * or unmatched key leaves the unit null.
 */
fun RecipeIngredient.toShoppingListSelectionItem(): ShoppingListSelectionItem {
    return ShoppingListSelectionItem(
        null,
        name,
        null,
        amount,
        ShoppingListUnitType.values().find { it.name == unitKey?.uppercase(Locale.getDefault()) }
    )
}
