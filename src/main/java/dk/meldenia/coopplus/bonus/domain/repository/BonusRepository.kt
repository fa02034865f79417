/*
 * Declares the data source that the bonus use cases depend on: a stream of balances plus
 * single-result loads for paged statements, progress and individual items.
 */
package dk.meldenia.coopplus.bonus.domain.repository

import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusStatements
import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import io.reactivex.Single
import io.reactivex.Observable

interface BonusRepository {
    fun observeAccounts(): Observable<BonusBalance>

    /**
     * cursor is null for the first page, and each result carries the cursor for the following
     * page.
     */
    fun getBonusStatements(itemsPerPage: Int, cursor: String?): Single<BonusStatements>

    fun getBonusProgress(): Single<BonusStatistics>

    fun getBonusItem(itemId: Long, partnerItemId: Long?): Single<BonusStatementItem>
}
