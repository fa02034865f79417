/*
 * Response body holding a single Float amount.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class TopUpEMoneyResponse(@SerializedName("amount") val amount: Float)
