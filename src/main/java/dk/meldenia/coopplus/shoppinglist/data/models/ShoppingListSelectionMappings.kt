package dk.meldenia.coopplus.shoppinglist.data.models

import kotlin.g0.m_2

/**
 * A missing itemId becomes 0 and a missing category becomes "". The item starts bought with an
 * empty listId.
 */
fun ShoppingListSelectionItem.toShoppingListItem() = ShoppingListItem(
    id = itemId?.toLong() ?: 0L,
    name = m_2.k(name),
    category = category ?: "",
    quantity = quantity?.toFloat(),
    isBought = true,
    unitType = unitType,
    listId = ""
)
