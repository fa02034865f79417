package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.OfferItemByGroupComparator
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.LocalDate

class OfferListLoader(
    private val offersRepository: OffersRepository,
    private val storesRepository: StoresRepository
) {
    fun loadOffers(availableRetailGroups: Set<RetailGroup>, filteredRetailGroups: Set<RetailGroup> = setOf(), retailGroup: RetailGroup? = null): Observable<List<ActivableOfferItem>> {
        // Re-emits whenever either offers or promotions emit, once both have emitted at least
        // once.
        return Observables.combineLatest(offersRepository.offers, offersRepository.promotions)
            .map { (availableOffers, activatedOffers) ->
                val today = LocalDate.now()
                val activatedOfferIds = activatedOffers.map { it.id }
                val maxCount = offersRepository.offerCount

                // Already activated offers are dropped, and so are offers whose validTo is before
                // today. Once the activated count reaches offerCount (e.g. 5 activated with
                // offerCount 5), isOfferActivable is false for every offer. The group sort runs
                // last, so it sets the final order; sortedWith is stable, so the offer comparator
                // only orders offers within a group.
                availableOffers
                    .asSequence()
                    .filter { !activatedOfferIds.contains(it.id) }
                    .filter { !today.isAfter(it.validToDate.toLocalDate()) }
                    .filter { it.isVisibleFor(availableRetailGroups, filteredRetailGroups) }
                    .map { it.copy(chain = storesRepository.findChainForOffer(it), isOfferActivable = activatedOffers.size < maxCount) }
                    .sortedWith(DomainOffer.offerComparator)
                    .sortedWith(OfferItemByGroupComparator(retailGroup))
                    .toList()
            }
    }
}
