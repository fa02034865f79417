/*
 * Observes one offer, found by id or by slug, together with the repository's promotions list, and
 * re-emits whenever either changes. Each emission copies the offer with its chain from the stores
 * repository and a computed splash flag.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * The splash flag is true while fewer offers are activated than offerCount, so 2 activations
 * against a count of 5 gives true, and 5 gives false.
 */
class OfferDetailsUseCase(
        private val offersRepository: OffersRepository,
        private val storesRepository: StoresRepository
) {

    /**
     * combineLatest emits nothing until both sources have emitted at least once.
     */
    fun observeOfferById(id: String): Observable<ActivableOfferItem> =
            Observables.combineLatest(offersRepository.findOffer(id), offersRepository.promotions) { offer, activations ->
                offer.buildOffer(activations)
            }

    /**
     * Same as observeOfferById, except that offerId is passed to getOfferBySlug.
     */
    fun observeOffer(offerId: String): Observable<ActivableOfferItem> =
            Observables.combineLatest(offersRepository.getOfferBySlug(offerId), offersRepository.promotions) { offer, activations ->
                offer.buildOffer(activations)
            }

    /**
     * Builds the offer item, augmenting with computed / locally fetched values
     */
    private fun ActivableOfferItem.buildOffer(activatedOffers: List<ActivatedOfferItem>) = copy(
            chain = storesRepository.findChainForOffer(this),
            isSavingStatementSplashVisible = activatedOffers.size < offersRepository.offerCount
    )
}
