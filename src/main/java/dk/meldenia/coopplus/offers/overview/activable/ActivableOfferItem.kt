/*
 * Wraps a domain activable offer as a recycler list row: it copies the offer's flags and first
 * offer-type icon URL once, at construction, and passes row clicks and activate presses to
 * callbacks supplied by the owner.
 */
package dk.meldenia.coopplus.offers.overview.activable

import dk.meldenia.coopplus.offers.domain.models.Image
import dk.meldenia.coopplus.offers.overview.OfferListItem
import io.brivafen.mvvm.recycler.DiffableItem

class ActivableOfferItem(
    private val onActivateOfferClicked: (thiz: ActivableOfferItem, location: IntArray) -> Unit,
    private val onItemClickedListener: () -> Unit,
    val activateButtonText: String,
    item: dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
) : OfferListItem(item) {

    val activable = item.isOfferActivable
    val activated = item.isSaved

    /**
     * Whether the campaign decoration (the offer type icon) shows on the card.
     */
    val cancelable = item.isCampaignDecorationVisible
    /**
     * Null when no image has the offer-type icon picture type; if several do, the first in list
     * order wins.
     */
    val offerTypeIconUrl: String? = item.images.firstOrNull { it.pictureType == Image.Type.OfferTypeIcon }?.url

    fun notifyItemClicked() {
        onItemClickedListener()
    }

    fun activateOffer(viewBounds: IntArray) {
        // Presses on an offer that is not activable are dropped, so the callback only receives
        // activable items, together with the caller's screen bounds.
        if (activable) onActivateOfferClicked(this, viewBounds)
    }

    /**
     * Identity looks at the offer and the activable flag.
     */
    override fun isSameItem(other: DiffableItem): Boolean =
        other is ActivableOfferItem && other.item.id == item.id && other.activable == activable
}
