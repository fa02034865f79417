/*
 * RxJava map function that turns an account bonus report into BonusStatistics with per-type and
 * per-month breakdowns.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.mapper.toBonusStatistics
import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import io.reactivex.functions.Function

internal object StatisticsMapper : Function<AccountBonusReport, BonusStatistics> {
    override fun apply(t: AccountBonusReport): BonusStatistics = t.toBonusStatistics()
}
