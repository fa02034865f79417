/*
 * Forwards the forced flag to the repository's toggleOffers and returns its result unchanged,
 * defaulting to not forced.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository

class RefreshStoreOffersUseCase
constructor(
    private val offersRepository: OffersRepository
) {
    fun refreshStoreOffers(isForcedOffers: Boolean = false) =
        offersRepository.toggleOffers(isForcedOffers)
}
