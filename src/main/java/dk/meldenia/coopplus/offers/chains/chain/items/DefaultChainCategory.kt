/*
 * A concrete category that passes all its constructor arguments unchanged to ChainCategoryItem and
 * adds nothing, so it inherits color, equality and diffing.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

class DefaultChainCategory(
        categoryTitle: String,
        categoryDescription: String,
        chain: Chain,
        items: List<DiffableItem>,
        clickAction: (() -> Unit)? = null,
        colorResources: ColorResources
) : ChainCategoryItem(categoryTitle, categoryDescription, chain, items, clickAction, colorResources)
