package dk.meldenia.coopplus.offers.chains.chain.items

import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.offers.chains.actions.OfferCategoryChain
import dk.meldenia.coopplus.offers.databinding.StampCardOfferCategoryItemBinding

/**
 * Holds an OfferCategoryChain row. Its nested list is mList, not itemsList as in the other
 * category holders.
 */
class StampCardsHolder(binding: StampCardOfferCategoryItemBinding, viewType: Int) : CategoryListHolder<OfferCategoryChain, StampCardOfferCategoryItemBinding>(binding, viewType) {
    override val recyclerView: RecyclerView
        get() = binding.mList
}
