package dk.meldenia.coopplus.offers.chains.chain.items

import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.databinding.OfferPrintedCategoryListItemBinding

/**
 * Takes the same item type as OfferCategoryListHolder but uses the printed-category layout. Its nested
 * list is also itemsList.
 */
class ChainListHolder(binding: OfferPrintedCategoryListItemBinding, viewType: Int) : CategoryListHolder<ChainCategoryItem, OfferPrintedCategoryListItemBinding>(binding, viewType) {
    override val recyclerView: RecyclerView
        get() = binding.itemsList
}
