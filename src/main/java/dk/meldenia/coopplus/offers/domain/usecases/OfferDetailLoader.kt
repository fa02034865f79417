/*
 * Loads a single offer as an Observable, looking campaign offers up by code and personal offers by
 * slug, and copies each emitted offer with the chain found for it in the stores repository.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable

class OfferDetailLoader(
    private val offersRepository: OffersRepository,
    private val storesRepository: StoresRepository
) {
    /**
     * Returns a copy in which only the chain is replaced.
     */
    private fun enrichWithChain(offer: ActivableOfferItem) =
        offer.copy(chain = storesRepository.findChainForOffer(offer))

    fun loadCampaignOffer(id: String): Observable<ActivableOfferItem> {
        return offersRepository.getOfferByCode(id).map(::enrichWithChain)
    }

    fun loadPersonalOffer(id: String): Observable<ActivableOfferItem> {
        return offersRepository.getOfferBySlug(id).map(::enrichWithChain)
    }
}
