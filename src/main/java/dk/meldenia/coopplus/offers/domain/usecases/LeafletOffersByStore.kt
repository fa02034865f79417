/*
 * Turns each list of active leaflet offers into a list of chain-and-catalogues pairs. Offers that
 * fail the retail-group check are dropped, and each remaining offer is paired with the chain found
 * for its retail group. The pairs are then grouped by chain, each group is reduced to a list of
 * catalogues, and the groups are sorted into one list. The small Function classes below are these
 * steps in order; the selectors and the accumulator are stateless instances shared by every call.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.CatalogueOrderComparator
import dk.meldenia.coopplus.offers.domain.models.LeafletOfferPublication
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.models.isRetailGroupOfferEnabled
import dk.meldenia.coopplus.offers.domain.models.sortedAndLabeled
import dk.meldenia.coopplus.offers.domain.models.toOfferCatalogWithImage
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.observables.GroupedObservable

/**
 * Gets offers mapped to its chain, filtered by available and filtered groups and sorted with
 * [CatalogueOrderComparator] for the input chain.
 */

class LeafletOffersByStore(private val repository: OffersRepository, private val storesRepository: StoresRepository) {

    /**
     * flatMapSingle merges its inner Singles, so if a new list arrives before the previous one has
     * been mapped, results can come out in completion order rather than arrival order.
     */
    fun observeLeafletOffers(availableRetailGroups: Set<RetailGroup>,
                             filteredRetailGroups: Set<RetailGroup>,
                             store: Chain?) = repository.activeOffers
        .flatMapSingle(OffersToGroupsMapper(availableRetailGroups, filteredRetailGroups, store))

    /**
     * Example: five offers come in, three pass the filter, two map to chain A and one to chain B;
     * the result holds two pairs, A with two catalogues and B with one, in the comparator's order.
     * An empty input list gives an empty result list.
     */
    private inner class OffersToGroupsMapper(val availableRetailGroups: Set<RetailGroup>,
                                             val filteredRetailGroups: Set<RetailGroup>,
                                             val store: Chain?) :
        Function<List<LeafletOfferPublication>, SingleSource<out List<Pair<Chain, List<PrintedOfferCatalogWithImage>>>>> {
        // sorted waits for every group to finish before it emits, so the comparator sees all
        // chains at once.
        override fun apply(offers: List<LeafletOfferPublication>) = Observable
            .fromIterable(offers)
            .filter(RetailGroupFilter(availableRetailGroups, filteredRetailGroups))
            .flatMapSingle(OfferToStoreMapper())
            .groupBy(StoreKeySelector.KEY_SELECTOR, OfferValueSelector.VALUE_SELECTOR)
            .flatMapSingle(StoreGroupCollector)
            .sorted(CatalogueOrderComparator(store))
            .toList()
    }

    private class RetailGroupFilter(val availableRetailGroups: Set<RetailGroup>,
                                    val filteredRetailGroups: Set<RetailGroup>) :
        Predicate<LeafletOfferPublication> {
        override fun test(it: LeafletOfferPublication) = it.isRetailGroupOfferEnabled(availableRetailGroups,
            filteredRetailGroups)
    }

    private inner class OfferToStoreMapper :
        Function<LeafletOfferPublication, SingleSource<out Pair<Chain, LeafletOfferPublication>>> {
        /**
         * A null chain makes !! throw, which fails this Single and, with it, the result for the
         * whole list.
         */
        override fun apply(offer: LeafletOfferPublication) = storesRepository
            .getChain(offer.catalogue.retailGroup.canonicalName)
            .map { chain: Chain? -> chain!! to offer }
    }

    private class StoreKeySelector : Function<Pair<Chain, LeafletOfferPublication>, Chain> {
        override fun apply(pair: Pair<Chain, LeafletOfferPublication>) = pair.first

        companion object {

            val KEY_SELECTOR = StoreKeySelector()
        }
    }

    private class OfferValueSelector : Function<Pair<Chain, LeafletOfferPublication>, LeafletOfferPublication> {
        override fun apply(pair: Pair<Chain, LeafletOfferPublication>) = pair.second

        companion object {

            val VALUE_SELECTOR = OfferValueSelector()
        }
    }

    /**
     * The seed list is created on each apply, so each group reduces into its own list.
     */
    private object StoreGroupCollector :
        Function<GroupedObservable<Chain, LeafletOfferPublication>, SingleSource<out Pair<Chain, List<PrintedOfferCatalogWithImage>>>> {
        override fun apply(group: GroupedObservable<Chain, LeafletOfferPublication>) = group
            .reduce(mutableListOf(), OfferListAccumulator.ACCUMULATOR)
            .map(GroupOffersMapper(group))
    }

    private class OfferListAccumulator : BiFunction<MutableList<PrintedOfferCatalogWithImage>,
            LeafletOfferPublication,
            MutableList<PrintedOfferCatalogWithImage>> {
        override fun apply(list: MutableList<PrintedOfferCatalogWithImage>,
                           offer: LeafletOfferPublication) = addOffer(list, offer)

        /**
         * Adds in place and returns the same list, so reduce threads one mutable list through all
         * of a group's offers.
         */
        private fun addOffer(list: MutableList<PrintedOfferCatalogWithImage>, offer: LeafletOfferPublication) =
            list
                .apply {
                    add(offer.toOfferCatalogWithImage())
                }

        companion object {
            val ACCUMULATOR = OfferListAccumulator()
        }
    }

    private class GroupOffersMapper(val group: GroupedObservable<Chain, LeafletOfferPublication>) :
        Function<MutableList<PrintedOfferCatalogWithImage>, Pair<Chain, List<PrintedOfferCatalogWithImage>>> {
        /**
         * The library types the key as nullable, but every key here is a non-null Chain taken from
         * pair.first.
         */
        override fun apply(offers: MutableList<PrintedOfferCatalogWithImage>) =
            group.key!! to offers.sortedAndLabeled()
    }
}
