/*
 * RxJava map function that turns the waiting BonusItem list into domain statement items, one per
 * row, keeping their order.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.mapper.toStatementItems
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import io.reactivex.functions.Function

internal object WaitingStatementsMapper : Function<List<BonusItem>, List<BonusStatementItem>> {
    override fun apply(t: List<BonusItem>) = t.toStatementItems()
}
