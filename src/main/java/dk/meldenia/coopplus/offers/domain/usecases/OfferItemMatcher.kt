package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Pairs each activated offer with its matching available offer, enriched with the chain the offer belongs to.
 * Activated offers without a matching available offer are left out.
 */
class OfferItemMatcher(
    private val offersRepository: OffersRepository,
    private val storesRepository: StoresRepository
    ){

    fun matchOffers(): Observable<List<ActivatedOfferWrapper>> {
        // zip pairs the n-th emission of each stream, so a new list on one stream waits for the
        // next list on the other.
        return Observables.zip(offersRepository.savedOffers, offersRepository.featuredPromotions)
                .map { (availableOffers, activatedOffers) ->
                    activatedOffers.map { activatedOffer ->
                        val offer = availableOffers.firstOrNull { offer ->  offer.id == activatedOffer.id }
                        // Only the first available offer with the same id is used. Activated
                        // offers with no match give null here and are removed below.
                        offer?.let {
                            ActivatedOfferWrapper(offer = it.copy(chain = storesRepository.findChainForOffer(it)), activatedOfferItem = activatedOffer)
                        }
                    }.filterNotNull()
                }
    }
}
