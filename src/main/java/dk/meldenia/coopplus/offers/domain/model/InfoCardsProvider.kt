/*
 * Resolves each stored info card's offer-type titles and chain ids against the OfferItemType enum
 * and the repository's chains, then narrows the list by an optional selected type or chain set.
 */
package dk.meldenia.coopplus.offers.domain.model

import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

class InfoCardsProvider(
    private val infoCardsRepository: InfoCardsRepository,
    private val storesRepository: StoresRepository
) {
    fun observeInfoCards(
        selectedTypes: OfferItemType? = null,
        selectedChains: List<Chain>? = null
    ): Observable<List<InfoCard>> {
        val infoCardsObs = infoCardsRepository.observeInfoCards()
        val chainsObs = storesRepository.getChains().toObservable()

        // combineLatest emits only after both sources have emitted once, then again whenever
        // either emits, so new chains re-resolve every card.
        return Observables.combineLatest(infoCardsObs, chainsObs)
            .map(CombinedInfoCardMapper(selectedTypes, selectedChains))
    }

    inner class CombinedInfoCardMapper(
        private val selectedTypes: OfferItemType?,
        private val selectedChains: List<Chain>?
    ) : Function<Pair<List<InfoCard>, List<Chain>>, List<InfoCard>> {
        override fun apply(pair: Pair<List<InfoCard>, List<Chain>>): List<InfoCard> {
            val infoCards = pair.first
            val chains = pair.second

            // Cards are resolved before filtering, so the filter tests the resolved lists, and a
            // non-null selectedTypes wins while selectedChains is ignored. With no type and
            // selectedChains [A], only cards resolved to include A remain, and an empty
            // selectedChains keeps all.
            return infoCards.asSequence()
                .map { infoCard ->
                    filterInfoCard(infoCard, chains)
                }
                // Filter by type if given, otherwise by chains if given, otherwise keep every card
                .filter { infoCard ->
                    selectedTypes?.let { infoCard.offerTypes.contains(selectedTypes) } ?: selectedChains?.let { infoCard.chains.containsAll(selectedChains) } ?: true
                }.toList()
        }
    }

    private fun filterInfoCard(infoCard: InfoCard, chains: List<Chain>): InfoCard {
        // Unmatched titles are dropped, and the order follows the enum's declaration, not the
        // card's strings.
        val offerTypes = OfferItemType.values().filter { infoCard.offerTypeStrings.contains(it.title) }
        val filteredChains = chains.filter { infoCard.chainIds.contains(it.id) }

        return infoCard.copy(
            offerTypes = offerTypes,
            chains = filteredChains
        )
    }
}
