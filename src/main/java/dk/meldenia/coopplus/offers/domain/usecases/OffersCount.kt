/*
 * Returns the repository's offer count, read afresh on each call.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository

class OffersCount(private val offersRepository: OffersRepository) {

    fun getOffersCount(): Int = offersRepository.offerCount
}
