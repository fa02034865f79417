/*
 * Exposes the repository's stream of bonus balances unchanged, so callers receive every balance
 * the repository emits.
 */
package dk.meldenia.coopplus.bonus.domain.factories

import dk.meldenia.coopplus.bonus.domain.BonusBalance
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository
import io.reactivex.Observable

class ObserveAccountsUseCase(private val bonusRepository: BonusRepository) {
    fun execute(): Observable<BonusBalance> = bonusRepository.observeAccounts()
}
