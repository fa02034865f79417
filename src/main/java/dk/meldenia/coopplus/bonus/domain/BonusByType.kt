/*
 * Holds a bonus type key, its display name, a Float percentage and an Amount.
 */
package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.domain.Amount

data class BonusByType(
    val bonusType: String,
    val bonusTypeDisplayName: String,
    val percentage: Float,
    val amount: Amount,
)
