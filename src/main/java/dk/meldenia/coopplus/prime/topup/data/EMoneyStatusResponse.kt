/*
 * Gson wrapper carrying the e-money status, which may be null.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class EMoneyStatusResponse(
    @SerializedName("status") val status: EMoneyStatus?
)
