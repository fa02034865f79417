/*
 * Gives the sorted, chain-enriched offer lists, keeping only offers whose active flag equals the
 * requested value.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import io.reactivex.Observable

class StampCardOffersByStatus(private val getStampCardOffersUseCase: GetStampCardOffersUseCase) {
    fun getOffersByStatus(active: Boolean): Observable<List<StampCardOffer>> =
            getStampCardOffersUseCase.withFilter { it.isActive == active }
}
