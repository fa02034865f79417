/*
 * Turns the order history into one status message for the next order due for delivery. It fetches
 * the history, picks that order, and chooses a branch. No order gives EmptyMessage, an editable
 * order gives an editable message, a StoreDelivery order is judged by its date alone, and any
 * other order is looked up through the tracking endpoint. A tracking failure falls back to
 * upcomingStatus. Any other failure in the chain is logged and replaced by EmptyMessage, so the
 * returned Single ends with a message rather than an error, delivered on the main thread.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.ClickCollectMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.DelayedMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.FailedMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.OutForDeliveryMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.PendingDeliveryMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.ReferenceMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage.TrackedOrderMessage
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.core.utils.extensions.isAfterNow
import dk.meldenia.coopplus.core.utils.extensions.isToday
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class OrderStatusProvider(private val orderHistoryRepository: OrderHistoryRepository) {

    fun getOrderStatuses(): Single<OrderStatusMessage> {
        return orderHistoryRepository.fetchOrderHistory().flatMap { orderHistory ->
            val order = orderHistory.nextOrderForDelivery()
            // The order of the checks matters: an editable store delivery still gets
            // EditableOrderMessage. Tracking is requested only for orders that are neither
            // editable nor StoreDelivery.
            val statusStream = when {
                order == null -> Single.just(OrderStatusMessage.EmptyMessage)
                order.isEditable ->
                    Single.fromCallable { OrderStatusMessage.EditableOrderMessage(order.orderIdentifier) }
                order.deliveryType == DeliveryType.StoreDelivery ->
                    Single.fromCallable { deliveredStatus(order) }
                else ->
                    orderHistoryRepository.getOrderTracking(order.orderIdentifier)
                        .map { tracking -> trackingStatus(order, tracking) }
                        .doOnError { Timber.d(it) }
                        .onErrorReturn { upcomingStatus(order) }
            }
            statusStream
        }
            .doOnError { Timber.d(it) }
            .onErrorReturnItem(OrderStatusMessage.EmptyMessage)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun deliveredStatus(order: OrderHistoryItem) =
        if (order.deliveryEndTime?.isToday() == true) {
            ClickCollectMessage(
                order.orderIdentifier,
                order
            )
        } else {
            OrderStatusMessage.EmptyMessage
        }

    private fun upcomingStatus(order: OrderHistoryItem) =
        if (order.deliveryEndTime?.isAfterNow() == true) {
            PendingDeliveryMessage(
                order.orderIdentifier,
                order
            )
        } else {
            OrderStatusMessage.EmptyMessage
        }

    private fun trackingStatus(
        order: OrderHistoryItem,
        tracking: OrderTracking
    ) = when {
        // Checks run top to bottom, so the first predicate that matches decides the message, and
        // Unknown is caught before any of them. A null status is not equal to Unknown, so it
        // reaches the predicates below. A tracking that none of them claims falls through to
        // PendingDeliveryMessage built from the order, not from the tracking.
        tracking.status == TrackingState.Unknown -> OrderStatusMessage.EmptyMessage
        tracking.isDelayed() ->
            DelayedMessage(order.orderIdentifier, tracking)
        tracking.isOrderBeingPrepared() ->
            TrackedOrderMessage(order.orderIdentifier, tracking)
        tracking.isOutForDelivery() ->
            OutForDeliveryMessage(order.orderIdentifier, tracking)
        tracking.isDeliveryFailed() ->
            FailedMessage(order.orderIdentifier)
        tracking.isDelivered() ->
            ReferenceMessage(order.orderIdentifier, tracking)
        else ->
            PendingDeliveryMessage(
                order.orderIdentifier,
                order
            )
    }
}
