/*
 * Turns each offer list from the stamp card repository into a new list in which every offer
 * carries the chains that the stores repository finds for it. The list is then sorted with
 * OfferComparator. The withFilter extension reuses this pipeline and narrows each sorted list.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.StampCardRepository
import dk.meldenia.coopplus.offers.domain.chainsForStampCard
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable

class GetStampCardOffersUseCase(
        private val stampCardOffersRepository: StampCardRepository,
        private val storesRepository: StoresRepository
) {
    /**
     * The inner flatMap may finish offers out of order, so the sort runs only after toList has
     * gathered every enriched offer. An empty repository list yields an empty list.
     */
    operator fun invoke(): Observable<List<StampCardOffer>> =
            stampCardOffersRepository.getStampCards()
                    .flatMap { offers ->
                        Observable.fromIterable(offers)
                                .flatMap { offer ->
                                    storesRepository.chainsForStampCard(offer)
                                            .toObservable()
                                            .map { offer.copy(chains = it) }
                                }
                                .sorted(defaultComparator())
                                .toList()
                                .toObservable()
                    }
}

private fun defaultComparator(): Comparator<StampCardOffer> = OfferComparator

/**
 * Filtering runs after sorting, so the kept offers stay in comparator order.
 */
fun GetStampCardOffersUseCase.withFilter(predicate: (StampCardOffer) -> Boolean): Observable<List<StampCardOffer>> =
        invoke()
                .flatMap {
                    Observable.fromIterable(it)
                            .filter(predicate)
                            .toList()
                            .toObservable()
                }
