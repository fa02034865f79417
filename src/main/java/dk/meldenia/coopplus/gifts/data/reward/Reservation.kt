/*
 * Gson-mapped reservation returned by createReservation; a no-argument construction gives empty
 * strings and isWin false.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class Reservation(
    @SerializedName("reservationId" ) var reservationId : String?  = "",
    @SerializedName("isWin"         ) var isWin         : Boolean  = false,
    @SerializedName("timestamp"     ) var timestamp     : String?  = ""
)
