/*
 * Gson-mapped delivery time slot with start, end and deadline instants, expiry, delivery type and
 * mode. Every parameter has a default, so Kotlin emits a no-arg constructor and fields absent from
 * the JSON keep these defaults.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import org.threeten.bp.Instant

@Keep
data class TimeSlot(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("start")
    val start: Instant = Instant.now(),
    @SerializedName("end")
    val end: Instant = Instant.now(),
    @SerializedName("deadline")
    val deadline: Instant = Instant.now(),
    @SerializedName("isExpired")
    val isExpired: Boolean = false,
    @SerializedName("deliveryType")
    val deliveryType: DeliveryType = DeliveryType.StoreDelivery,
    @SerializedName("deliveryMode")
    val deliveryMode: DeliveryMode = DeliveryMode.Attended,
    @SerializedName("webDeadline")
    val webDeadline: Instant = Instant.now()
)
