/*
 * Holds the shopping list's analytics events as shared TrackingEvent constants, each with a fixed
 * string id. One of them covers the offers list.
 */
package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object ShoppingListEvents {

    val itemAddedEvent = TrackingEvent("shopping-list-item-added")

    val itemDeletedEvent = TrackingEvent("shopping-list-item-deleted")

    val itemCheckedEvent = TrackingEvent("shopping-list-item-checked")

    val allItemsCheckedEvent = TrackingEvent("shopping-list-all-items-checked")

    val offersListEvent = TrackingEvent("shopgun-offers-list")
}
