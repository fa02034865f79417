package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the part of the day of a delivery slot
 */
@Keep
enum class DeliveryTimeOfDay {
    /**
     * Wire values are the strings "1" to "3", not ordinals.
     */
    @SerializedName("1")
    Morning,
    @SerializedName("2")
    Afternoon,
    @SerializedName("3")
    Evening
}
