/*
 * Maps member offers, paired with the shopping list, to shopping-list offer rows for one chain
 * section, each labelled with the members string resource. An empty offer list returns an empty
 * list without calling buildSectionItems. Otherwise the rows go through the view model's
 * buildSectionItems. A tap opens the stamp view with the full id list, and the shopping list
 * button toggles the stamp card.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.chains.chain.items.ShoppingListOfferItem
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.stores.factory.Chain
import io.reactivex.functions.Function

class MemberOffersMapper(
    private val viewModel: ChainOffersListViewModel,
    private val chain: Chain,
    private val section: ChainOffersListViewModel.OfferSection
) : Function<Pair<List<MemberOfferItem>, List<ShoppingListItem>>, List<io.brivafen.mvvm.recycler.DiffableItem>?> {
    override fun apply(pair: Pair<List<MemberOfferItem>, List<ShoppingListItem>>): List<io.brivafen.mvvm.recycler.DiffableItem>? {
        val (memberOffers, shoppingList) = pair
        if (memberOffers.isEmpty()) {
            return emptyList()
        } else {
            val mapIds = memberOffers.map { it.offerId }

            val items = memberOffers.map { item ->
                // A shopping list entry may refer to either the offer id or the shopping list id
                val inShoppingList = shoppingList.any {
                    (it.offer?.id == item.offerId || it.offer?.id == item.shoppingListId)
                }
                // The toggle listener captures inShoppingList when the row is built, so it acts on
                // the state from this emission. A changed shopping list needs a new pair to be
                // mapped.
                ShoppingListOfferItem(
                    viewModel.stringResources.getString(R.string.freemium_members),
                    inShoppingList,
                    item,
                    viewModel.colorResources,
                    onClickListener = {
                        viewModel.openStampFor(mapIds, item)
                    },
                    onShoppingListClickListener = {
                        viewModel.toggleStampCardFor(item, inShoppingList)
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
