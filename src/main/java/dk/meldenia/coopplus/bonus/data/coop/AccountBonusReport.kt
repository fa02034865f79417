/*
 * Gson model of a bonus report with two nullable lists, read from the JSON keys byType and
 * byMonth.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName

data class AccountBonusReport(
    @field:SerializedName("byType") val bonusByTypeList: List<BonusByType>?,
    @field:SerializedName("byMonth") val bonusByMonthList: List<BonusByMonth>?
)
