package dk.meldenia.coopplus.offers.chains.chain.items

import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.databinding.OfferCategoryListItemBinding

/**
 * Holder for a ChainCategoryItem row whose nested list is the binding's itemsList.
 */
class OfferCategoryListHolder(binding: OfferCategoryListItemBinding, viewType: Int) : CategoryListHolder<ChainCategoryItem, OfferCategoryListItemBinding>(binding, viewType) {
    override val recyclerView: RecyclerView
        get() = binding.itemsList
}
