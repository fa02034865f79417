/*
 * Gson wrapper around one optional status value, which stays null when absent.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeStatusResponse(
    @SerializedName("status") val status: PrimeStatus? = null
)
