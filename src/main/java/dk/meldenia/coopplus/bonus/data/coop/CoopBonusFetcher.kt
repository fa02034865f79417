/*
 * Fetches bonus data for the current member from the web service: the missing-amount summary and
 * the lists of cancelled or waiting bonuses, with each list mapped to domain statement items.
 * userId is read when a fetch method is called, not when the Single is subscribed, and every
 * Single subscribes on the IO scheduler.
 */
package dk.meldenia.coopplus.bonus.data.coop

import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.core.auth.user.UserSession
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CoopBonusFetcher(
    private val bonusWebService: CoopBonusWebService,
    private val userRepository: UserSession
) {
    fun fetchAllBonuses(): Single<BonusMissingAmount> =
        bonusWebService.getBonusMissingAmount(userRepository.userId).subscribeOn(Schedulers.io())

    fun fetchCancelledBonuses(page: Int, pageSize: Int): Single<List<BonusStatementItem>> =
        bonusWebService.getPartnerBonusList(
            state = BonusState.CANCELLED,
            page = page,
            pageSize = pageSize,
            memberId = userRepository.userId
        )
            .map(CancelledStatementsMapper)
            .subscribeOn(Schedulers.io())

    /**
     * Requests a single page of at most 100 waiting items; no further pages are fetched.
     */
    fun fetchWaitingBonuses(): Single<List<BonusStatementItem>> =
        bonusWebService.getPartnerBonusList(
            state = BonusState.WAITING,
            page = 1,
            pageSize = 100,
            memberId = userRepository.userId
        )
            .map(WaitingStatementsMapper)
            .subscribeOn(Schedulers.io())
}
