/*
 * Runs syncOffers and applyOffers concurrently; completes when both finish, holding an error from
 * either until the other ends.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import io.reactivex.Completable

class OffersRefresh(private val offersRepository: OffersRepository) {

    fun refreshMemberOffers(isForced: Boolean): Completable = Completable.mergeArrayDelayError(
        offersRepository.syncOffers(isForced, false),
        offersRepository.applyOffers(isForced, false)
    )
}
