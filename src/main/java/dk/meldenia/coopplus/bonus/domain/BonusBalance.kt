/*
 * Holds a bonus balance Amount and a nullable partner balance Amount.
 */
package dk.meldenia.coopplus.bonus.domain

import dk.meldenia.coopplus.core.model.domain.Amount

data class BonusBalance(
    val balance: Amount,
    val partnerBalance: Amount?,
)
