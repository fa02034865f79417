/*
 * Turns one month of bonus into a chart row: a capitalized month label, the currency code, the raw
 * amount and a bar fraction.
 */
package dk.meldenia.coopplus.bonus.overview.items

import dk.meldenia.coopplus.bonus.domain.BonusByMonth
import dk.meldenia.coopplus.core.money.CurrencyProvider
import dk.meldenia.coopplus.core.utils.DateFormats
import io.brivafen.mvvm.recycler.DiffableItem
import java.util.Locale
import kotlin.math.max

class BonusByMonthData(bonusByMonth: BonusByMonth, currencyProvider: CurrencyProvider) : DiffableItem {

    /**
     * Locale.ROOT keeps the uppercasing of the first letter independent of the device language.
     */
    val monthLabel = monthFormatter.format(bonusByMonth.date).capitalize(Locale.ROOT)
    val amountText = currencyProvider.forCode(bonusByMonth.amount.currency).getCurrencyCode()
    val amount = bonusByMonth.amount.value
    /**
     * Turns a percent into a fraction with a floor: 45 gives 0.45, and 1 or less gives 0.01.
     */
    val percent = max((bonusByMonth.percentage / 100f), 0.01f)

    override fun hasSameContents(other: DiffableItem): Boolean {
        val amountByMonth = other as? BonusByMonthData
        return amountByMonth is BonusByMonthData && monthLabel == amountByMonth.monthLabel
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        val amountByMonth = other as? BonusByMonthData
        return amountByMonth is BonusByMonthData && amountByMonth.monthLabel == monthLabel &&
                amountByMonth.amount == amount && amountByMonth.percent == percent
    }

    companion object {
        /**
         * Built once and shared by every row.
         */
        private val monthFormatter = DateFormats.buildFormatter("MMM yyyy")
    }
}
