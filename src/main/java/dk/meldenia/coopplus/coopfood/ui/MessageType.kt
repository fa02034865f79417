/*
 * Defines the banner messages the UI can show, each pairing a string resource with a colour
 * scheme. Fixed messages are singletons; DeadlineClose carries a time slot and Dynamic carries its
 * own text and colours. Code that draws a banner reads textResId and colorConfig from any subtype.
 */
package dk.meldenia.coopplus.coopfood.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.TimeSlot

sealed class MessageType(val textResId: Int, private val defaultColorConfig: ColorConfig) {
    /**
     * Open so that Dynamic can return its own constructor value; every other subtype returns the
     * default passed to the superclass.
     */
    open val colorConfig get() = defaultColorConfig

    object EmptyMessage : MessageType(R.string.empty, ColorConfig.YELLOW)
    object BasketItemWarningMessage :
        MessageType(R.string.cf_basket_basket_item_warning_text, ColorConfig.RED)

    object TimeSlotInvalidMessage :
        MessageType(R.string.cf_error_timeslot_invalid, ColorConfig.RED)

    object TooMuchMedicineMessage :
        MessageType(R.string.cf_error_to_much_medicine, ColorConfig.RED)

    /**
     * As a data class, two DeadlineClose messages are equal when their time slots are equal.
     */
    data class DeadlineClose(
        val timeSlot: TimeSlot
    ) : MessageType(R.string.cf_basket_deadline_warning_text, ColorConfig.YELLOW)

    /**
     * Its textResId is always R.string.empty, so the wording is held only in text.
     */
    data class Dynamic(
        val text: String,
        override val colorConfig: ColorConfig
    ) : MessageType(R.string.empty, colorConfig)

    /**
     * Groups three resources: an icon tint colour, a background drawable and a text colour.
     */
    enum class ColorConfig(
        @ColorRes val warningIconColor: Int,
        @DrawableRes val background: Int,
        @ColorRes val textColor: Int
    ) {
        RED(
            warningIconColor = R.color.coop_warning_red,
            background = R.drawable.bg_warning_banner_red,
            textColor = R.color.coop_warning_red
        ),
        YELLOW(
            warningIconColor = R.color.coop_cornflakes,
            background = R.drawable.bg_warning_banner_orange,
            textColor = R.color.coop_licorice
        ),
        GREEN(
            warningIconColor = R.color.coop_success_green,
            background = R.drawable.bg_warning_banner_green,
            textColor = R.color.coop_licorice
        )
    }
}
