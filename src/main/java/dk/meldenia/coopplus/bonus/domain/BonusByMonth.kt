package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.e.Amount
import org.threeten.bp.d

/**
 * No range is enforced on percentage; any Float value is accepted.
 */
data class BonusByMonth(
    val date: d,
    val percentage: Float,
    val amount: Amount,
)
