/*
 * Fetches one bonus statement item by its id and passes the optional partner id unchanged to the
 * repository lookup.
 */
package dk.meldenia.coopplus.bonus.domain.factories

import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository
import io.reactivex.Single

class GetBonusItemUseCase(private val bonusRepository: BonusRepository) {
    fun execute(itemId: Long, partnerID: Long?): Single<BonusStatementItem> {
        return bonusRepository.getBonusItem(itemId, partnerItemId = partnerID)
    }
}
