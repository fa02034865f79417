/*
 * Builds printed offer catalogues for one retail group from two repository streams: e-paper
 * catalogues from offerGroups that have images, and leaflet catalogues from activeOffers. Each
 * source is filtered to catalogues of that group and yields an empty list when the group is not
 * allowed for it. The two lists are combined, with e-paper entries placed first.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.models.sortedAndLabeled
import dk.meldenia.coopplus.offers.domain.models.toOfferCatalogWithImage
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PrintOfferLoader(
    private val offersRepository: OffersRepository
) {

    private fun fetchAndMapEpaperOffers(retailGroup: RetailGroup, availableRetailGroups: Set<RetailGroup>): Observable<List<PrintedOfferCatalogWithImage>> {
        // The single empty list completes at once, but combineLatest still gets one value from
        // this source and can emit with the other.
        if (!availableRetailGroups.contains(retailGroup)) {
            return Observable.just(emptyList())
        }

        // flatMapSingle turns each offerGroups emission into one filtered list, dropping groups
        // whose images are null.
        return offersRepository.offerGroups
            .flatMapSingle { offerGroups ->
                Observable.fromIterable(offerGroups)
                    .filter { it.catalogue.retailGroup == retailGroup }
                    .filter { it.images != null }
                    .map { it.toOfferCatalogWithImage() }
                    .toList()
            }
    }

    private fun fetchAndMapLeafletOffers(retailGroup: RetailGroup, availableRetailGroups: Set<RetailGroup>): Observable<List<PrintedOfferCatalogWithImage>> {
        if (!availableRetailGroups.contains(retailGroup)) {
            return Observable.just(emptyList())
        }

        return offersRepository.activeOffers
            .flatMapSingle { activeOffers ->
                Observable.fromIterable(activeOffers)
                    .filter { it.catalogue.retailGroup == retailGroup }
                    .map { it.toOfferCatalogWithImage() }
                    .toList()
            }
    }

    /**
     * Each list is sorted and labeled on its own and then concatenated, so the two kinds are never
     * interleaved.
     */
    private fun mergeOffers(leafletOffers: List<PrintedOfferCatalogWithImage>, epaperOffers: List<PrintedOfferCatalogWithImage>) =
        epaperOffers.sortedAndLabeled() + leafletOffers.sortedAndLabeled()

    fun loadOffers(retailGroup: RetailGroup, availableLeafletRetailGroups: Set<RetailGroup>, availableEpaperRetailGroups:Set<RetailGroup>): Observable<List<PrintedOfferCatalogWithImage>> {
        // Nothing is emitted until both sources have emitted once; after that, every new emission
        // from either source produces a fresh merged list.
        return Observable.combineLatest(
            fetchAndMapLeafletOffers(retailGroup, availableLeafletRetailGroups),
            fetchAndMapEpaperOffers(retailGroup, availableEpaperRetailGroups),
            BiFunction<List<PrintedOfferCatalogWithImage>, List<PrintedOfferCatalogWithImage>, List<PrintedOfferCatalogWithImage>> {
                leafletOffers, epaperOffers -> mergeOffers(leafletOffers, epaperOffers)
            }
        )
    }
}
