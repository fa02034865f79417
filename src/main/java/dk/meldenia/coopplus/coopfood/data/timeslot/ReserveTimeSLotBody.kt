/*
 * Reservation request body in which zipCode is a String, not an Int as in CheckTimeSLotBody.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReserveTimeSLotBody(
    @SerializedName("id")
    val id: Int,
    @SerializedName("zipCode")
    val zipCode: String
)
