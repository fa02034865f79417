/*
 * RxJava map function that turns a transaction-detail response into one BonusStatementItem;
 * toStatementItem throws when amount, type or state is missing.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.mapper.toStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import io.reactivex.functions.Function

internal object StatementItemMapper : Function<AccountBonusTransactionDetail, BonusStatementItem> {
    override fun apply(t: AccountBonusTransactionDetail): BonusStatementItem = t.toStatementItem()
}
