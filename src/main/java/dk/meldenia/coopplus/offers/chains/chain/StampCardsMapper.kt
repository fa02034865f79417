/*
 * Wraps a chain's stamp cards in a single category block whose header action opens the offers
 * overview for this chain's retail group. Unlike the other mappers here, its result type is
 * non-null and it does not use buildSectionItems. An empty card list returns an empty list.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.offers.chains.actions.OfferCategoryChain
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.reactivex.functions.Function

class StampCardsMapper(
    private val viewModel: ChainOffersListViewModel,
    private val chain: Chain,
    private val section: ChainOffersListViewModel.OfferSection
) : Function<List<StampCardOffer>, List<io.brivafen.mvvm.recycler.DiffableItem>> {
    override fun apply(stampCards: List<StampCardOffer>): List<io.brivafen.mvvm.recycler.DiffableItem> {
        if (stampCards.isEmpty()) {
            return emptyList()
        } else {
            // Card ids are gathered once, so every card's open action receives the whole list
            // along with the chain.
            val mapIds = stampCards.map { it.cardId }
            val items = stampCards.map {
                StampCardItemViewModel(
                    it,
                    chain,
                    { viewModel.openStampItemFor(mapIds, chain, it) },
                    { viewModel.activateStampCardFor(it) },
                    viewModel.stringResources,
                    viewModel.colorResources
                )
            }

            return listOf(
                OfferCategoryChain(
                    viewModel.stringResources.getString(
                        section.titleId
                    ),
                    "",
                    chain,
                    items,
                    {
                        // Any section passed here must have offerTab set, or the !! throws when
                        // the header action runs.
                        viewModel.offersNavigator.openOffersOverview(
                            section.offerTab!!,
                            chain.toRetailGroup(),
                            true
                        )
                    },
                    viewModel.colorResources
                )
            )
        }
    }

}
