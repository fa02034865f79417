/*
 * Gson model pairing an optional BonusType with an optional Amount, as one entry of the byType
 * list.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

data class BonusByType(
    @field:SerializedName("bonusType") val bonusType: BonusType?,
    @field:SerializedName("amount") val amount: Amount?
)
