/*
 * Extension predicates that classify an OrderTracking by its TrackingState and by its delivery
 * window measured against the current time. The file also has a picker for the next order to
 * deliver from an OrderHistoryResponse. The predicates overlap: OrderPickupArrived counts as being
 * prepared and can also be delayed, so any caller that picks one message depends on the order in
 * which it checks them.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.core.utils.extensions.isAfterNow
import dk.meldenia.coopplus.core.utils.extensions.isBeforeNow
import dk.meldenia.coopplus.core.utils.extensions.isToday

/**
 * Delayed only in these five in-progress states, when the window end or eta has passed, or when
 * eta.isAfter(deliveryInterval.to) holds.
 */
fun OrderTracking.isDelayed(): Boolean {
    if (
        status == TrackingState.RouteAssigned
        || status == TrackingState.OrderPickupArrived
        || status == TrackingState.OrderPickupCompleted
        || status == TrackingState.OrderDeliveryArrived
        || status == TrackingState.OrderCreated
    ) {
        if (deliveryInterval.to.isBeforeNow()) {
            return true
        }
        if (eta != null && eta!!.isBeforeNow()) {
            return true
        }
        // Example: a window ending at 18:00 with an eta of 18:10 counts as delayed, even while
        // both times are still in the future.
        if (eta != null && eta!!.isAfter(deliveryInterval.to)) {
            return true
        }
    }
    return false
}

/**
 * A completed delivery counts only if its window ended today. Completed orders from earlier days
 * return false.
 */
fun OrderTracking.isDelivered(): Boolean {
    return status == TrackingState.OrderDeliveryCompleted && deliveryInterval.to.isToday()
}

fun OrderTracking.isDeliveryFailed(): Boolean {
    return status == TrackingState.OrderDeliveryFailed || status == TrackingState.OrderReturnedToDistributionCenter
}

fun OrderTracking.isOrderBeingPrepared(): Boolean {
    return status == TrackingState.OrderCreated
            || status == TrackingState.OrderPickupArrived
            || status == TrackingState.RouteAssigned
}

/**
 * The window end must still be ahead. Once it passes, these states stop counting as out for
 * delivery, and isDelayed returns true for them instead.
 */
fun OrderTracking.isOutForDelivery(): Boolean {
    return deliveryInterval.to.isAfterNow()
            && (status == TrackingState.OrderDeliveryArrived || status == TrackingState.OrderPickupCompleted)
}

// The earliest-starting order whose delivery ends today or later
fun OrderHistoryResponse.nextOrderForDelivery(): OrderHistoryItem? {
    // Active and invoiced orders are merged before filtering, and isToday keeps orders whose
    // window already ended earlier today. The !! inside minByOrNull throws if a qualifying order
    // lacks a deliveryStartTime. The result is null when no order qualifies.
    return (activeOrders + invoicedOrders)
        .filter { it.deliveryEndTime != null && (it.deliveryEndTime!!.isAfterNow() || it.deliveryEndTime!!.isToday()) }
        .minByOrNull { it.deliveryStartTime!!.toEpochMilli() }
}
