/*
 * Gson body carrying the reservation id when a reservation is finished.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class ReservationIdWrapper (
    @SerializedName("reservationId" )
    val reservationId : String?,

)
