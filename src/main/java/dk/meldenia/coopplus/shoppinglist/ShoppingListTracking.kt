/*
 * Turns list, search and favourite items into analytics parameter maps holding the item name and
 * category. When a context is given, a "mechanism" entry with its text is added. Favourites always
 * need a context; plain list items default to none.
 */
package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem

fun ShoppingListItem.extractTrackingParams(context: ShoppingListContext? = null) =
    if (context == null) mapOf(
        "item_name" to name,
        "item_category" to category
    )
    else mapOf(
        "item_name" to name,
        "item_category" to category,
        "mechanism" to context.text
    )

fun ShoppingListSearchItem.extractTrackingParams(context: ShoppingListContext?) =
    if (context == null) mapOf(
        "item_name" to name,
        "item_category" to category
    )
    else mapOf(
        "item_name" to name,
        "item_category" to category,
        "mechanism" to context.text
    )

fun ShoppingListFavoriteItem.extractTrackingParams(mechanism: ShoppingListContext) =
    mapOf(
        "item_name" to name,
        "item_category" to category,
        "mechanism" to mechanism.text
    )
