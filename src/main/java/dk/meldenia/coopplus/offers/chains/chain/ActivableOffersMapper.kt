/*
 * Turns a list of personal activable offers into recycler items for one chain section. An empty
 * list returns an empty list at once. Otherwise the built items go to the view model's
 * buildSectionItems along with the chain and section. Each item's listeners call back into the
 * shared view model, so the mapper keeps no state beyond its constructor values.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.personalOfferActivateButtonText
import dk.meldenia.coopplus.stores.factory.Chain
import io.reactivex.functions.Function

class ActivableOffersMapper(
    private val viewModel: ChainOffersListViewModel,
    private val chain: Chain,
    private val section: ChainOffersListViewModel.OfferSection
) : Function<List<ActivableOfferItem>, List<io.brivafen.mvvm.recycler.DiffableItem>?> {
    override fun apply(list: List<ActivableOfferItem>): List<io.brivafen.mvvm.recycler.DiffableItem>? {
        if (list.isEmpty()) {
            return emptyList()
        } else {
            // Ids are collected once, in list order, and every item's click listener captures the
            // same list.
            val mapIds = list.map { it.offerId }
            val items = list.map {
                // Every item gets the same today ribbon text. Activation passes on the view bounds
                // the listener receives and always uses the PERSONAL type.
                ActivatableOfferItem(
                    itemText = it.personalOfferActivateButtonText(
                        viewModel.stringResources,
                        viewModel.offersConfig.personalActivatedOffersMaxCount()
                    ),
                    validFromDate = viewModel.stringResources.getString(R.string.offer_ribbon_today),
                    it,
                    viewModel.colorResources,
                    onClickListener = {
                        viewModel.openPersonalFor(mapIds, it)
                    },
                    onLoadMoreListener = { viewBounds ->
                        viewModel.activateOfferFor(
                            it,
                            ActivableOfferType.PERSONAL,
                            viewBounds
                        )
                    }
                )
            }

            return viewModel.buildSectionItems(
                chain,
                section,
                items
            )
        }
    }

}
