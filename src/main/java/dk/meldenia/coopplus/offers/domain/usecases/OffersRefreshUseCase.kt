/*
 * Delegates offer refresh to the repository's updateOffers, passing isForced, which defaults to
 * false.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import io.reactivex.Completable

class OffersRefreshUseCase(private val offersRepository: OffersRepository) {

    fun refreshOffers(isForced: Boolean = false): Completable = offersRepository.updateOffers(isForced)

}
