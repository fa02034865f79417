/*
 * RxJava map function that turns a page of cancelled BonusItem rows into domain statement items,
 * keeping their order.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.mapper.toStatementItems
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import io.reactivex.functions.Function

internal object CancelledStatementsMapper : Function<List<BonusItem>, List<BonusStatementItem>> {
    override fun apply(t: List<BonusItem>) = t.toStatementItems()
}
