/*
 * Callback contract: onClosed carries nothing, and onBonusSelected receives the chosen
 * BonusStatementItem.
 */
package dk.meldenia.coopplus.bonus

import dk.meldenia.coopplus.bonus.domain.BonusStatementItem

interface BonusEventListener {
    fun onClosed()
    fun onBonusSelected(item: BonusStatementItem)
}
