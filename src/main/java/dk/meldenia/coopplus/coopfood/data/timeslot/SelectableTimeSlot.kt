/*
 * Describes one delivery time slot as Gson reads it from JSON, with each property bound to the
 * JSON key of the same name. TimeSlotWebService gets one back when a slot is reserved.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

@Keep
data class SelectableTimeSlot(
    @SerializedName("id")
    val id: Int,
    @SerializedName("startTime")
    val startTime: Instant,
    @SerializedName("endTime")
    val endTime: Instant,
    @SerializedName("soldOut")
    val soldOut: Boolean,
    @SerializedName("price")
    val price: Double,
    @SerializedName("deliveryMode")
    val deliveryMode: DeliveryMode?,
    @SerializedName("deliveryTimeOfDay")
    val deliveryTimeOfDay: DeliveryTimeOfDay,
    @SerializedName("isCheapSlot")
    val isCheapSlot: Boolean,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("webDeadline")
    val webDeadline: Instant
)
