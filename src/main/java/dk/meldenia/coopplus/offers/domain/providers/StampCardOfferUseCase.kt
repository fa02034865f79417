/*
 * Looks up one stamp card offer by id and copies it with the chains the stores repository finds
 * for it. It emits a new enriched offer for each repository emission.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.StampCardRepository
import dk.meldenia.coopplus.offers.domain.chainsForStampCard
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable

class StampCardOfferUseCase(
        private val stampCardOffersRepository: StampCardRepository,
        private val storesRepository: StoresRepository
) {
    /**
     * flatMap does not cancel earlier chain lookups, so with several emissions the enriched copies
     * may arrive out of order.
     */
    fun getStampCardOffer(stampCardOfferId: String): Observable<StampCardOffer> =
            stampCardOffersRepository.getStampCard(stampCardOfferId)
                    .flatMap { offer ->
                        storesRepository.chainsForStampCard(offer)
                                .toObservable()
                                .map { offer.copy(chains = it) }
                    }
}
