/*
 * Builds bonus statistics from a report for chart display. Per-type amounts become percentages of
 * their sum, and per-month amounts become percentages of the largest month.
 */
package dk.meldenia.coopplus.bonus.data.coop.mapper

import dk.meldenia.coopplus.bonus.data.coop.AccountBonusReport
import dk.meldenia.coopplus.bonus.data.coop.BonusByMonth
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusTransactionType
import dk.meldenia.coopplus.bonus.data.coop.getTypeDisplayName
import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import dk.meldenia.coopplus.bonus.domain.BonusByMonth as DomainBonusByMonth
import dk.meldenia.coopplus.bonus.domain.BonusByType as DomainBonusByType
import dk.meldenia.coopplus.core.model.domain.Amount
import dk.meldenia.coopplus.core.model.mapper.toDomain
import java.util.Calendar
import kotlin.math.round
import org.threeten.bp.Instant

/**
 * Calendar months are zero-based, hence month - 1. The instant uses the default time zone, and
 * because set leaves hour, minute and second untouched, it keeps the current time of day.
 */
private fun BonusByMonth.toMonthStart(): Instant =
    Calendar.getInstance()
        .run {
            set(year, month - 1, 1)
            Instant.ofEpochMilli(timeInMillis)
        }

// Bar heights are relative to the month with the highest amount
private fun List<BonusByMonth>.toAccountBreakdown(): List<DomainBonusByMonth> = run {
    // Example: months of 50 and 200 give 25 and 100. An empty list has no maximum, but map then
    // never reads it; a maximum of zero gives 0 percent for every month.
    val currentMax = maxByOrNull { it.amount!!.value }?.amount
    map { bonusByMonth ->
        val amount = bonusByMonth.amount!!.toDomain()
        DomainBonusByMonth(
            bonusByMonth.toMonthStart(),
            percentage = if (currentMax!!.value == 0f) 0f else amount.value / currentMax.value * 100,
            amount = amount
        )
    }
}.sortedBy { it.date }

// Percentages are shares of the total over all types
private fun List<BonusByType>.toAdjustmentCategories(total: Float): List<DomainBonusByType> =
    map { bonusByType ->
        DomainBonusByType(
            "",
            BonusTransactionType.BONUS_ADJUSTMENT.getTypeDisplayName(bonusByType.bonusType),
            percentage = if (total == 0f) 0f else round(bonusByType.amount!!.value / total * 100),
            amount = bonusByType.amount!!.toDomain()
        )
    }.sortedByDescending { it.amount.value }

internal fun AccountBonusReport.toBonusStatistics(): BonusStatistics =
    run {
        // Example: types of 100 and 200 give a total of 300 and rounded shares of 33 and 67. An
        // empty list gives a total of 0 and no shares.
        val total = bonusByTypeList.orEmpty().map { it.amount!!.value }.sum()
        BonusStatistics(
            byType = bonusByTypeList.orEmpty().toAdjustmentCategories(total),
            byMonth = bonusByMonthList.orEmpty().toAccountBreakdown(),
            totalAmount = Amount("DKK", total)
        )
    }
