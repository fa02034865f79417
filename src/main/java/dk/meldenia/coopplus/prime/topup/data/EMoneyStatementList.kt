/*
 * Gson wrapper for the statement list, which may itself be null.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class EMoneyStatementList(
    @SerializedName("list") val list: List<EMoneyStatement>?
)
