/*
 * Builds the local offer rows for one store's section by pairing the offers with the current
 * shopping list, so each row knows whether its offer is already listed. Each row gets an
 * OfferUpdateAction and an OfferRefreshAction that share the same shopping list and id list. When
 * no offers arrive, the section becomes the view model's empty-state item for that store.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.offers.chains.chain.items.OfferDetailItem
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.reactivex.functions.Function

class LocalOffersMapper(
    private val viewModel: ChainOffersListViewModel,
    private val store: Store,
    private val chain: Chain,
    private val section: ChainOffersListViewModel.OfferSection
) : Function<Pair<List<LocalOfferItem>, List<ShoppingListItem>>,
        List<io.brivafen.mvvm.recycler.DiffableItem>?> {
    override fun apply(pair: Pair<List<LocalOfferItem>, List<ShoppingListItem>>): List<io.brivafen.mvvm.recycler.DiffableItem>? {
        val (localOffers, shoppingList) = pair

        val mapIds = localOffers.map { it.id }
        // Membership is a linear scan of the shopping list that compares only the offer id. The
        // retail group comes from store.chain, not from the mapper's chain value.
        val items = localOffers.map { item ->
            val inShoppingList = shoppingList.any { it.offer?.id == item.id }

            OfferDetailItem(
                item,
                inShoppingList,
                store.name,
                viewModel.colorResources,
                store.chain.toRetailGroup(),

                onShoppingListClickListener = OfferUpdateAction(
                    item,
                    inShoppingList,
                    viewModel,
                    shoppingList,
                    mapIds
                ),

                onClickListener = OfferRefreshAction(
                    item,
                    viewModel,
                    shoppingList,
                    mapIds
                ),
            )
        }.ifEmpty {
            // Turning an empty result into null lets the elvis below choose the empty-state item.
            // The elvis also applies if buildSectionItems itself returns null.
            null
        }
        // Without any offers the section shows its empty-state item instead
        return items?.let {
            viewModel.buildSectionItems(
                chain,
                section,
                it
            )
        } ?: listOf(
            viewModel.localEmptyItemFor(
                section,
                store
            )
        )

    }

}
