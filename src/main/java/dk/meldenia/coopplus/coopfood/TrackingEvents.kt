/*
 * Creates the named food shop events for TrackingManager, and each call constructs a new
 * TrackingEvent from one fixed string. ShopTracking sends the add to cart, remove from cart and
 * edit order events. Event names beginning with "Recipes:" mark recipe actions, and the rest begin
 * with "Mad:".
 */
package dk.meldenia.coopplus.coopfood

import dk.meldenia.coopplus.core.tracking.TrackingEvent

/**
 * Tracking events of the food shop.
 */
object TrackingEvents {

    fun orderCompleteEvent(): TrackingEvent = TrackingEvent("Mad: Checkout - Order Complete")

    fun editOrderEvent(): TrackingEvent = TrackingEvent("Mad: Edit order tapped")

    fun emptyBasketEvent(): TrackingEvent = TrackingEvent("Mad: Empty basket confirmed")

    fun addToCartEvent(): TrackingEvent = TrackingEvent("Mad: Add to cart")

    fun removeFromCartEvent(): TrackingEvent = TrackingEvent("Mad: Remove from cart")

    fun customerCreatedEvent(): TrackingEvent = TrackingEvent("Mad: Coop mad customer created")

    fun pickupTimeEvent(): TrackingEvent = TrackingEvent("Mad: Pickup time confirmed")

    fun addRecipeEvent(): TrackingEvent = TrackingEvent("Recipes: Add to CoopMad")

    fun removeRecipeEvent(): TrackingEvent = TrackingEvent("Recipes: Removed from CoopMad")

    fun startBasketEvent(): TrackingEvent = TrackingEvent("Mad: Start basket from previous order")
}
