/*
 * Gson model pairing a month and a year with an optional Amount, as one entry of the byMonth list.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

data class BonusByMonth(
    @field:SerializedName("month") val month: Int,
    @field:SerializedName("year") val year: Int,
    @field:SerializedName("amount") val amount: Amount?
)
