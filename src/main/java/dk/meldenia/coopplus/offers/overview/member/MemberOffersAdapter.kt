/*
 * Tells the offers list which row layout to use for each item. getItemViewType picks a numeric
 * code from the item's class, and inflateBinding turns that code into the matching binding. The
 * two methods must therefore agree on every code.
 */
package dk.meldenia.coopplus.offers.overview.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.databinding.InfoCardItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferFavouriteItemBinding
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.offers.overview.OfferItemBinder

class MemberOffersAdapter : OfferItemBinder() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // These numbers must match those returned by getItemViewType: 100 for offer rows, 103 for info
        // cards.
        return when (viewType) {
            100 -> OfferFavouriteItemBinding.inflate(inflater, parent, false)
            103 -> InfoCardItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only OfferItemViewModel and InfoCardItem are accepted, so any other item in the
        // submitted list throws as soon as the list asks for its view type.
        return when (getItem(position)) {
            is OfferItemViewModel -> 100
            is InfoCardItem -> 103
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }
}
