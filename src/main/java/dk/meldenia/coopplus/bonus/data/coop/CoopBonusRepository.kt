/*
 * Implements BonusRepository on top of the account repository and the bonus web service. The
 * balance stream comes from the BONUS account, while statements, progress statistics and single
 * items come from web calls mapped to domain types. The web-backed Singles subscribe on the IO
 * scheduler, but observeAccounts sets no scheduler.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService
import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.BonusStatements
import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository
import dk.meldenia.coopplus.core.auth.user.UserSession
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CoopBonusRepository(
    private val accountsRepository: AccountRepository,
    private val bonusWebService: CoopBonusWebService,
    private val userRepository: UserSession
) : BonusRepository {
    override fun observeAccounts(): Observable<BonusBalance> =
        accountsRepository.getBalanceData(AccountType.BONUS).map(BalanceMapper)

    /**
     * The cursor is the page number as text, and a null or non-numeric cursor starts at page 1.
     * Example: cursor "3" with pageSize 20 and 20 rows returned gives next cursor "4", while 12
     * rows give a null cursor.
     */
    override fun getBonusStatements(pageSize: Int, cursor: String?): Single<BonusStatements> =
        (cursor?.toIntOrNull() ?: 1).let { page ->
            bonusWebService.getAccountBonusList(
                page = page,
                pageSize = pageSize,
                memberId = userRepository.userId
            ).map(PagedStatementMapper(pageSize, page))
        }.subscribeOn(Schedulers.io())

    override fun getBonusProgress(): Single<BonusStatistics> =
        bonusWebService.getAccountBonusReport(userRepository.userId).map(StatisticsMapper)
            .subscribeOn(Schedulers.io())

    override fun getBonusItem(batchId: Long, lineId: Long?): Single<BonusStatementItem> =
        bonusWebService.getAccountBonusTransactionDetail(batchId, lineId, userRepository.userId)
            .map(StatementItemMapper).subscribeOn(Schedulers.io())
}
