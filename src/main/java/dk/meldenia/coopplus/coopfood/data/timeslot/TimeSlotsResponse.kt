/*
 * Gson model of a time-slot lookup for a zip code. Its JSON keys come from @SerializedName, so
 * Kotlin property names such as selectableTimeSlots can differ from the keys.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeSlotsResponse(
    @SerializedName("city") val city: String?,
    @SerializedName("zipCode") val zipCode: Int,
    @SerializedName("isValidZipCode") val isValidZipCode: Boolean,
    @SerializedName("isDeliveryForZipCodeAvailable") val isDeliveryForZipAvailable: Boolean,
    @SerializedName("timeSlots") val selectableTimeSlots: List<SelectableTimeSlot>
) {
    // Labels the delivery flag with its JSON key name
    override fun toString(): String =
        "TimeSlotsResponse(city=" + city + ", zipCode=" + zipCode + ", isValidZipCode=" + isValidZipCode +
            ", isDeliveryForZipCodeAvailable=" + isDeliveryForZipAvailable + ", selectableTimeSlots=" +
            selectableTimeSlots + ")"
}
