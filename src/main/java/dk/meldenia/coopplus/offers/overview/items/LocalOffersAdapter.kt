/*
 * Gives every list item a single view type and inflates the favourite-offer binding for it.
 * getItemViewType returns 100 for each OfferListItem and inflateBinding turns 100 into that
 * layout, so the two when expressions must be changed together.
 */
package dk.meldenia.coopplus.offers.overview.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.databinding.OfferFavouriteItemBinding
import dk.meldenia.coopplus.offers.overview.OfferItemBinder
import io.brivafen.mvvm.recycler.DiffableItem

class LocalOffersAdapter : OfferItemBinder() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding = when (viewType) {
        // View type of the favourite offer item.
        100 -> OfferFavouriteItemBinding.inflate(
            inflater,
            parent,
            false
        )
        else -> throw UnsupportedOperationException("Invalid view type")
    }

    /**
     * Any item that is not an OfferListItem throws here, before inflation is ever reached.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position) as DiffableItem) {
            is OfferListItem -> 100
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
}
