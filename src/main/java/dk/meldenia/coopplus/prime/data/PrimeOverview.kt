/*
 * Envelope whose JSON field "data" is read into PrimeData.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeOverview(
    @SerializedName("data")
    val data: PrimeData
)
