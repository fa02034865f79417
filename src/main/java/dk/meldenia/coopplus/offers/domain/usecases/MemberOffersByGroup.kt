/*
 * Loads member offers, keeps those visible for the given retail groups, sets the ribbon flag and
 * chain on each, and sorts them. Each list from getDetails goes through MemberOffersMapper, which
 * builds a fresh filter and updater for every list. The user role is read for each offer at
 * mapping time, so a role change shows up in the next emitted list.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.findChainForOffer
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.OfferItemByGroupComparator
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.functions.Function

class MemberOffersByGroup(
    private val offersRepository: OffersRepository, private val storesRepository: StoresRepository,
    private val userRepository: UserSession
) {

    /**
     * The defaults, no filtered groups and no group, leave visibility and group ordering to
     * isVisibleFor and OfferItemByGroupComparator.
     */
    fun loadMemberOffers(
        availableRetailGroups: Set<RetailGroup>, filteredRetailGroups: Set<RetailGroup> = emptySet(),
        group: RetailGroup? = null
    ): Observable<List<MemberOfferItem>> =
        offersRepository.getDetails().map(MemberOffersMapper(availableRetailGroups, filteredRetailGroups, group))

    private inner class MemberOffersMapper(
        val availableRetailGroups: Set<RetailGroup>, val filteredRetailGroups: Set<RetailGroup>,
        val group: RetailGroup?
    ) : Function<List<MemberOfferItem>, List<MemberOfferItem>> {

        // The sequence is lazy and filters before it maps, so the chain lookup runs only for
        // visible offers; an empty input gives an empty list.
        override fun apply(memberOffers: List<MemberOfferItem>): List<MemberOfferItem> {
            // The second sort is stable. Offers that tie under the group comparator keep the order
            // set by DomainOffer.offerComparator, so the two sorts must stay in this order.
            return memberOffers.asSequence().filter(MemberOfferFilter(availableRetailGroups, filteredRetailGroups)::matchesFilters)
                .map(MemberOfferUpdater()::invoke)
                .sortedWith(DomainOffer.offerComparator)
                .sortedWith(OfferItemByGroupComparator(group))
                .toList()
        }

        private inner class MemberOfferFilter(
            val availableRetailGroups: Set<RetailGroup>, val filteredRetailGroups: Set<RetailGroup>
        ) {

            /**
             * Visibility is decided entirely by isVisibleFor on the item.
             */
            fun matchesFilters(it: MemberOfferItem) = it.isVisibleFor(availableRetailGroups, filteredRetailGroups)
        }

        private inner class MemberOfferUpdater {

            operator fun invoke(it: MemberOfferItem): MemberOfferItem {
                // Every role other than MEMBER marks the offer as electronic (shown with the ribbon).
                return it.copy(
                    isRibbonVisible = userRepository.role != Role.MEMBER,
                    chain = storesRepository.findChainForOffer(it)
                )
            }
        }
    }
}
