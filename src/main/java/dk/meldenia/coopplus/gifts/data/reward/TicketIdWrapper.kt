/*
 * Gson wrapper holding a single ticket id, defaulting to empty.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class TicketIdWrapper (
    @SerializedName("ticketId" ) var ticketId : String? = ""
)
