/*
 * Gson fills this credit-application result from the JSON keys named in each @SerializedName, and
 * applyForCredit emits it.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class TopUpResponse (

    @SerializedName(value = "transactionId")
    private val transactionId: Long,

    @SerializedName(value = "availableBalance")
    private val availableBalance: Float,

    @SerializedName(value = "reservedBalance")
    private val reservedBalance: Float
)
