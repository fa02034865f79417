/*
 * Refreshes offers and updates the preference as one Completable.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import io.reactivex.Completable

class RefreshOffersUseCase
constructor(
    private val offersRepository: OffersRepository
) {
    // Both run concurrently. Any error is held back until both have finished, so one failing does
    // not cancel the other.
    fun refreshOffers(isForcedOffers: Boolean = false) = Completable.mergeArrayDelayError(
        offersRepository.refreshOffers(isForcedOffers),
        offersRepository.updatePreference(isForcedOffers)
    )
}
