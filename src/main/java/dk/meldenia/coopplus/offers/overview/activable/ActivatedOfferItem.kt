/*
 * Wraps one activated offer, or null, as a list row. Its display fields are derived once at
 * construction from the wrapper and the position. Clicks route back to the owning view model's
 * navigateToOffer, and the two diff checks compare rows for list updates.
 */
package dk.meldenia.coopplus.offers.overview.activable

import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import io.brivafen.mvvm.recycler.DiffableItem

class ActivatedOfferItem(
        private val listViewModel: ActivableOffersViewModel,
        private val activatedOfferWrapper: ActivatedOfferWrapper?,
        position: Int = 0
) : DiffableItem {
    val positionLabel: String = position.toString()

    /**
     * Position 0, the default, means no position, and -1 marks a sentinel. For example, 3 gives
     * the label "3" with hasPosition true.
     */
    val hasPosition: Boolean = position > 0

    val offerName: String? = activatedOfferWrapper?.offer?.title

    /**
     * A missing wrapper, item or count is treated as one use left, so only a known count of 0 or
     * below is exhausted.
     */
    val exhausted: Boolean = (activatedOfferWrapper?.activatedOfferItem?.usagesRemaining ?: 1L) <= 0

    val isSentinel: Boolean = position == -1

    val logoResId: Int = activatedOfferWrapper?.offer?.retailGroup?.logoResId ?: 0

    /**
     * Navigate to this offer when an activated offer is clicked
     */
    fun openOffer() {
        // Passes no surrounding ids, unlike the rows built by buildItems.
        activatedOfferWrapper?.offer?.let { listViewModel.navigateToOffer(emptyList(), it) }
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        return (other as? ActivatedOfferItem)
                ?.let { this.activatedOfferWrapper?.offer?.id == other.activatedOfferWrapper?.offer?.id }
                ?: false
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return (other as? ActivatedOfferItem)?.let {
            this.activatedOfferWrapper == other.activatedOfferWrapper &&
                    this.isSentinel == other.isSentinel &&
                    this.positionLabel == other.positionLabel
        } ?: false
    }
}
