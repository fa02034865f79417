/*
 * Supplies the activable offers list with three row layouts. getItemViewType maps each item's
 * class to a view-type constant, and inflateBinding turns that constant back into the matching
 * binding, so the two whens must stay in step. Offer rows also get a click listener that hands the
 * captured image bounds to the bound item's activateOffer.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.offers.animation.captureBounds
import dk.meldenia.coopplus.offers.databinding.InfoCardItemBinding
import dk.meldenia.coopplus.offers.databinding.ActivableListItemBinding
import dk.meldenia.coopplus.offers.databinding.OffersHeaderBadgeItemBinding
import dk.meldenia.coopplus.offers.overview.AlwaysSameItem
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.offers.overview.OfferItemBinder

class ActivableOfferAdapter : OfferItemBinder() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding =
        when (viewType) {
            TYPE_OFFER_TEXT_IMAGE -> OffersHeaderBadgeItemBinding.inflate(inflater, parent, false)

            // The listener reads binding.viewModel when the button is clicked, so it acts on
            // whatever item is bound at that moment. If no item is bound, the click does nothing.
            TYPE_OFFER_IMAGE -> ActivableListItemBinding.inflate(inflater, parent, false)
                .also { binding ->
                    binding.actionButton.setOnClickListener {
                        binding.viewModel?.run {
                            binding.details.offerImage.captureBounds()
                                .let(::activateOffer)
                        }
                    }
                }

            TYPE_INFO_CARD -> InfoCardItemBinding.inflate(inflater, parent, false)

            else -> throw UnsupportedOperationException("Invalid view type")
        }

    /**
     * Any item that is not one of the three listed classes throws, so a new item type needs a case
     * both here and in inflateBinding.
     */
    override fun getItemViewType(position: Int): Int {
        val viewModel = getItem(position)
        return when (viewModel) {
            is AlwaysSameItem -> TYPE_OFFER_TEXT_IMAGE
            is ActivableOfferItem -> TYPE_OFFER_IMAGE
            is InfoCardItem -> TYPE_INFO_CARD
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    private companion object {
        const val TYPE_OFFER_IMAGE = 100

        const val TYPE_OFFER_TEXT_IMAGE = 101

        const val TYPE_INFO_CARD = 103
    }

}
