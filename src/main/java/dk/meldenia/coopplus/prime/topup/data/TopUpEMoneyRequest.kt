/*
 * Top-up request body with the PIN, a Float amount and an operationId string.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class TopUpEMoneyRequest(
    @SerializedName("pin") val pin: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("operationId") val operationId: String
)
