/*
 * Returns the bonus progress statistics straight from the repository as a single result, with no
 * extra processing.
 */
package dk.meldenia.coopplus.bonus.domain.factories

import dk.meldenia.coopplus.bonus.domain.BonusStatistics
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository
import io.reactivex.Single

class GetBonusProgressUseCase(private val bonusRepository: BonusRepository) {
    fun execute(): Single<BonusStatistics> {
        return bonusRepository.getBonusProgress()
    }
}
