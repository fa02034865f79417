/*
 * Declares an offer chain category item that adds nothing to the item it extends.
 */
package dk.meldenia.coopplus.offers.chains.actions

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem
import dk.meldenia.coopplus.stores.factory.Chain

/**
 * Passes all six constructor arguments, in the same order, to ChainCategoryItem and declares no
 * members. All behaviour, including the nullable click action, therefore comes from that parent.
 */
class OfferCategoryChain(categoryTitle: String,
                         categoryDescription: String,
                         chain: Chain,
                         items: List<io.brivafen.mvvm.recycler.DiffableItem>,
                         clickAction: (() -> Unit)?,
                         colorResources: ColorResources) : ChainCategoryItem(categoryTitle,
                                                                             categoryDescription,
                                                                             chain,
                                                                             items,
                                                                             clickAction,
                                                                             colorResources) {

}
