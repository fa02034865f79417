/*
 * Turns overview list items into printed-offer rows: a header for each IntPairItem, a catalogue
 * card for each PrintedOfferItem and a footer for each CallbackItem. getItemViewType picks a view
 * type from the item's class, and inflateBinding uses that type to pick which layout binding to
 * inflate, so the two whens must stay in step.
 */
package dk.meldenia.coopplus.offers.overview.printed

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.offers.databinding.GuestFooterItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferPrintedListHeaderBinding
import dk.meldenia.coopplus.offers.databinding.PrintedOfferBinding
import dk.meldenia.coopplus.offers.overview.OfferItemBinder
import dk.meldenia.coopplus.offers.overview.items.CallbackItem
import dk.meldenia.coopplus.offers.overview.items.IntPairItem
import dk.meldenia.coopplus.offers.overview.items.PrintedOfferItem

open class PrintedOffersAdapter : OfferItemBinder() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADER -> OfferPrintedListHeaderBinding.inflate(inflater, parent, false)
        VIEW_TYPE_OFFER -> PrintedOfferBinding.inflate(inflater, parent, false)
        VIEW_TYPE_CALLBACK -> GuestFooterItemBinding.inflate(inflater, parent, false)
        else -> throw UnsupportedOperationException("Invalid view type")
    }

    /**
     * Any other item class throws here, so the view model must only ever publish these three item
     * types.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is IntPairItem -> VIEW_TYPE_HEADER
        is PrintedOfferItem -> VIEW_TYPE_OFFER
        is CallbackItem -> VIEW_TYPE_CALLBACK
        else -> throw UnsupportedOperationException("Invalid view model type")
    }

    /**
     * The numbers only need to be distinct and used the same way by both whens.
     */
    private companion object {
        private const val VIEW_TYPE_OFFER = 2
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_CALLBACK = 4
    }
}
