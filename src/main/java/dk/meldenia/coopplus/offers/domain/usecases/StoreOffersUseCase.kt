/*
 * Turns each emitted list of offer groups into catalogues grouped by store chain. Offers are kept
 * only when their retail group is enabled for the available and filtered sets. Each is paired with
 * the chain looked up by its retail group's canonical name, and the pairs are grouped per chain.
 * Each group is reduced to the catalogues that have images, then sorted and labeled, and the
 * chains are ordered by CatalogueOrderComparator relative to the given chain.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.CatalogueOrderComparator
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.models.isRetailGroupOfferEnabled
import dk.meldenia.coopplus.offers.domain.models.sortedAndLabeled
import dk.meldenia.coopplus.offers.domain.models.toOfferCatalogWithImage
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable

class StoreOffersUseCase(
    private val repository: OffersRepository,
    private val storesRepository: StoresRepository
) {

    fun offersByStore(
        availableRetailGroups: Set<RetailGroup>,
        filteredRetailGroups: Set<RetailGroup>,
        chain: Chain?
    ) = repository.offerGroups.flatMapSingle { offers ->
        Observable.fromIterable(offers)
            .filter { it.isRetailGroupOfferEnabled(availableRetailGroups, filteredRetailGroups) }
            .flatMapSingle { offer ->
                storesRepository.getChain(offer.catalogue.retailGroup.canonicalName).map { store -> store to offer }
            }
            .groupBy({ it.first }, { it.second })
            .flatMapSingle { group ->
                group
                    .reduce(
                        arrayListOf<PrintedOfferCatalogWithImage>(),
                        { list, offer ->
                            when (offer.images) {
                                // Offers without images are skipped, so a chain whose offers all
                                // lack images still appears with an empty list.
                                null -> list
                                else -> {
                                    list.add(offer.toOfferCatalogWithImage())
                                    list
                                }
                            }
                        }
                    )
                    .map { group.key!! to it.sortedAndLabeled() }
            }
            .sorted(CatalogueOrderComparator(chain))
            .toList()
    }
}
