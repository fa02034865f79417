/*
 * Request body for subscription calls; every field defaults to null, so any subset can be set.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeSubscriptionRequest(
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("benefitIds") val benefitIds: List<String>? = null,
    @SerializedName("pin") val pin: String? = null
)
