/*
 * Pairs an Instant with a Float percentage and an Amount.
 */
package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.domain.Amount
import org.threeten.bp.Instant

data class BonusByMonth(
    val date: Instant,
    val percentage: Float,
    val amount: Amount,
)
