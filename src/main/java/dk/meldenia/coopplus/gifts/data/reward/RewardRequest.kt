/*
 * Gson request body pairing a ticket with the chosen activity id.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class RewardRequest(
    @SerializedName("ticketId") val ticketId: String,
    @SerializedName("activityId") val activityId: String
)
