/*
 * Turns a selection into a bought ShoppingListItem: name capitalized, missing itemId becomes 0,
 * missing category becomes "", and id is empty.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

fun ShoppingListSelectionItem.toShoppingListItem() = ShoppingListItem(
    itemId = itemId?.toLong() ?: 0L,
    name = name.capitalize(),
    category = category ?: "",
    quantity = quantity?.toFloat(),
    isBought = true,
    unitType = unitType,
    id = ""
)
