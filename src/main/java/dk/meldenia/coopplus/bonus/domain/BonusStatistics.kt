/*
 * Groups bonus breakdowns by type and by month with a total Amount.
 */
package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.domain.Amount

data class BonusStatistics(
    val byType: List<BonusByType>,
    val byMonth: List<BonusByMonth>,
    val totalAmount: Amount,
)
