/*
 * Builds the headers, bodies and call-to-action texts for the order tracking screens from an
 * OrderTracking. Each builder picks either an eta variant or a no-eta variant of a string
 * resource. All text goes through formatString and formatDate, which read strings from the
 * navigator of CoreComponent.get(), so CoreComponent must be set up before any call.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.isToday
import org.threeten.bp.Instant

// Text formatting to encapsulate logic for order tracking CTAs and body text.
object TrackingTextFormatter {

/**
 * With an eta today, the header gets the cf_today text plus the eta formatted by DateFormats.time.
 * With an eta on another day, it gets that weekday's name instead.
 */
fun getPreparingHeader(orderTracking: OrderTracking): String {
    return if (orderTracking.eta != null) {
        formatString(
            R.string.cf_order_tracking_being_prepared_header_eta,
            formatDate(orderTracking.eta),
            orderTracking.eta.formatOrEmpty(DateFormats.time)
        )
    } else {
        formatString(
            R.string.cf_order_tracking_being_prepared_header_no_eta
        )
    }
}

fun getDelayedBody(orderTracking: OrderTracking): String {
    return if (orderTracking.eta != null) {
        formatString(
            R.string.cf_order_tracking_delayed_eta_body,
            orderTracking.eta.formatOrEmpty(DateFormats.time)
        )
    } else {
        formatString(
            R.string.cf_order_tracking_delayed_no_eta_body
        )
    }
}

/**
 * With an eta the body is the empty string resource, since getPreparingHeader already shows the
 * eta. Without one, the body names the day of the interval's end and the whole formatted interval.
 */
fun getPreparingBody(orderTracking: OrderTracking): String {
    return if (orderTracking.eta != null) {
        formatString(R.string.empty)
    } else {
        formatString(
            R.string.cf_order_tracking_being_prepared_body_no_eta,
            formatDate(orderTracking.deliveryInterval.to),
            CoopFoodUtils.formatDeliveryInterval(orderTracking.deliveryInterval)
        )
    }
}

fun getOutForDeliveryBody(orderTracking: OrderTracking): String {
    return if (orderTracking.eta != null) {
        formatString(
            R.string.cf_order_tracking_out_for_delivery_body_eta,
            orderTracking.eta.formatOrEmpty(DateFormats.time)
        )
    } else {
        formatString(
            R.string.cf_order_tracking_out_for_delivery_body_no_eta,
            CoopFoodUtils.formatDeliveryInterval(orderTracking.deliveryInterval)
        )
    }
}

fun getDeliveredHeader(orderTracking: OrderTracking): String {
    return if (orderTracking.eta != null) {
        formatString(
            R.string.cf_order_tracking_delivered_header,
            orderTracking.eta.formatOrEmpty(DateFormats.time)
        )
    } else {
        formatString(
            R.string.cf_order_tracking_delivered_header_no_eta
        )
    }
}

/**
 * Returns a literal empty string, not a resource, when no help dialog is shown.
 */
fun getDeliveredCta(showHelpDialog: Boolean): String {
    return if (showHelpDialog) {
        formatString(R.string.cf_order_tracking_delivered_cta)
    } else {
        ""
    }
}

fun formatString(resource: Int, vararg format: String?): String =
    CoreComponent.get().navigator.getStringFormatted(resource, *format)

/**
 * Only today's date becomes the cf_today text. Any other date, past or future, becomes a weekday
 * name formatted from the zoned date-time.
 */
fun formatDate(date: Instant): String {
    return if (date.isToday()) {
        CoreComponent.get().navigator.getString(R.string.cf_today)
    } else {
        DateFormats.formatDayOfWeek(CoopFoodUtils.toZoneDateTime(date))
    }
}
}
