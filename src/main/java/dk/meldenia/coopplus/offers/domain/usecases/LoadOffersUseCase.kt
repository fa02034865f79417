/*
 * Passes the enabled flag straight through to the repository and returns whatever its setter
 * returns.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository

class LoadOffersUseCase
constructor(
    private val offersRepository: OffersRepository
) {
    fun loadOffers(enabled: Boolean) = offersRepository.setOffersEnabled(enabled)
}
