/*
 * Builds the text shown for an order's tracking state, with one subclass per state. Each subclass
 * resolves its strings through TrackingTextFormatter when it is constructed and passes them to the
 * shared private constructor. After that, header, body, orderNumber and note never change. Callers
 * pick the subclass that fits the order and read those fields; isNotePresent tells them whether a
 * note line applies.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils

/**
 * Only the nested subclasses can call the private constructor. Any field a subclass leaves out
 * stays an empty string.
 */
sealed class OrderStatusMessage private constructor(
    val header: String = "",
    val body: String = "",
    val orderNumber: String? = "",
    val note: String = "",
) {

    /**
     * This is computed once, at construction. Only EditableOrderMessage and ReferenceMessage pass
     * a note, so it is false for every other message.
     */
    val isNotePresent: Boolean = note.length > 0

    /**
     * Every field is empty here, so isNotePresent is false.
     */
    object EmptyMessage : OrderStatusMessage()

    class EditableOrderMessage(orderNumber: String) : OrderStatusMessage(
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_editable_header),
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_editable_body),
        orderNumber,
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_edit_items)
    )

    /**
     * deliveryStartTime and deliveryEndTime must both be non-null, or the !! calls throw during
     * construction. The header receives the formatted start date and the delivery interval.
     */
    class ClickCollectMessage(orderNumber: String, orderHistoryItem: OrderHistoryItem) : OrderStatusMessage(
        TrackingTextFormatter.formatString(
            R.string.cf_order_tracking_click_collect_header,
            orderHistoryItem.deliveryStartTime?.let { TrackingTextFormatter.formatDate(it) },
            CoopFoodUtils.formatDeliveryInterval(
                DeliveryInterval(
                    orderHistoryItem.deliveryStartTime!!,
                    orderHistoryItem.deliveryEndTime!!
                )
            )
        ),
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_click_collect_body),
        orderNumber
    )

    /**
     * This has the same non-null requirement as ClickCollectMessage. Here the date goes into the
     * header and the interval into the body.
     */
    class PendingDeliveryMessage(orderNumber: String, orderHistoryItem: OrderHistoryItem) : OrderStatusMessage(
        TrackingTextFormatter.formatString(
            R.string.cf_order_tracking_pending_delivery_header,
            orderHistoryItem.deliveryStartTime?.let { TrackingTextFormatter.formatDate(it) }
        ),
        TrackingTextFormatter.formatString(
            R.string.cf_order_tracking_pending_delivery_body, CoopFoodUtils.formatDeliveryInterval(
                DeliveryInterval(
                    orderHistoryItem.deliveryStartTime!!,
                    orderHistoryItem.deliveryEndTime!!
                )
            )
        ),
        orderNumber
    )

    class TrackedOrderMessage(orderNumber: String, orderTracking: OrderTracking) : OrderStatusMessage(
        TrackingTextFormatter.getPreparingHeader(orderTracking),
        TrackingTextFormatter.getPreparingBody(orderTracking),
        orderNumber
    )

    class DelayedMessage(orderNumber: String, orderTracking: OrderTracking) : OrderStatusMessage(
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_delayed_header),
        TrackingTextFormatter.getDelayedBody(orderTracking),
        orderNumber
    )

    class OutForDeliveryMessage(orderNumber: String, orderTracking: OrderTracking) : OrderStatusMessage(
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_out_for_delivery_header),
        TrackingTextFormatter.getOutForDeliveryBody(orderTracking),
        orderNumber
    )

    /**
     * reference defaults to the tracking image but can be overridden. The note variant depends on
     * whether reference is present: null or empty selects the false variant. body stays empty.
     */
    class ReferenceMessage(
        orderNumber: String,
        orderTracking: OrderTracking,
        val reference: String? = orderTracking.image
    ) : OrderStatusMessage(
        header = TrackingTextFormatter.getDeliveredHeader(orderTracking),
        orderNumber = orderNumber,
        note = TrackingTextFormatter.getDeliveredCta(reference.isNullOrEmpty().not())
    )

    /**
     * This uses only fixed strings, so no tracking data is needed.
     */
    class FailedMessage(orderNumber: String) : OrderStatusMessage(
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_failed_header),
        TrackingTextFormatter.formatString(R.string.cf_order_tracking_failed_body),
        orderNumber
    )
}
