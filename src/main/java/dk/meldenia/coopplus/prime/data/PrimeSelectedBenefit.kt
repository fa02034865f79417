/*
 * Gson model pairing a benefit id with the processing action chosen for it.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeSelectedBenefit(
    @SerializedName("id") val id: String,
    @SerializedName("processingAction") val processingAction: ProcessingAction,
)
