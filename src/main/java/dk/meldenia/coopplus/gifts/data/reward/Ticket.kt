/*
 * Gson-mapped ticket with its id and validity range strings, each defaulting to empty.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class Ticket (
    @SerializedName("ticketId"      ) var ticketId      : String? = "",
    @SerializedName("validFromDate" ) var validFromDate : String? = "",
    @SerializedName("validToDate"   ) var validToDate   : String? = ""
)
