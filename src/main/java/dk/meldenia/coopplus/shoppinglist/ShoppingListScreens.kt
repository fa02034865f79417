/*
 * Defines the shopping list's tracking pages. Only the list screen has a title, and editItemScreen
 * is private to this object.
 */
package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.core.tracking.TrackingPage

object ShoppingListScreens {

    val listScreen = TrackingPage(id = "shoppinglist-list", title = "Indkøbsliste")

    private val editItemScreen = TrackingPage(id = "shoppinglist-edit-item", title = "")

    val shareListScreen = TrackingPage(id = "shoppinglist-share-list", title = "")
}
