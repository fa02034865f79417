/*
 * Joins activated promotions with their offers and sets each offer's chain.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class StoreOffersZipper(private val offersRepository: OffersRepository, private val storesRepository: StoresRepository) {

    /**
     * zip pairs the nth offers list with the nth promotions list, so a result appears only after
     * both streams have emitted.
     */
    fun observeStoreOffers(): Observable<List<ActivatedOfferWrapper>> = Observables
        .zip(offersRepository.offers, offersRepository.promotions)
        .map {
            val (offers, activated) = it
            // Output follows the activated list; entries without a matching offer id are dropped,
            // and the first match wins. Example: offers 1 and 2 with activated 2 and 3 give one
            // wrapper, for 2.
            activated.map { activatedOffer -> offers.firstOrNull { it.id == activatedOffer.id }
                ?.let { ActivatedOfferWrapper(it.copy(chain = storesRepository.findChainForOffer(it)), activatedOffer) }
            }
                .filterNotNull()
        }
}
