package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.stores.factory.Chain
import io.reactivex.Observable

/**
 * Chains match by id only. An empty chains argument, or an offer without chains, matches nothing.
 */
class StampCardOffersByChains(private val getStampCardOffersUseCase: GetStampCardOffersUseCase) {
    /**
     * Finds any offers that match any of the [chains]. This is an "or" match (any)
     * @param chains the chains to be matched
     * @return offers that have been matched to at least one [Chain] of [chains]
     */
    fun getOffersByChains(chains: List<Chain>): Observable<List<StampCardOffer>> =
            getStampCardOffersUseCase.withFilter { offer ->
                offer.chains.any { chain -> chains.any { it.id == chain.id } }
            }
}
