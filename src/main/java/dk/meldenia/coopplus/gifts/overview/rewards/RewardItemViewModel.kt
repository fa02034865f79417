/*
 * Wraps a Reward as a list item: DiffableItem drives list diffing and OfferState supplies the
 * displayed fields. Most values are computed on each read from the reward's activityInfo offer,
 * and they fall back to null, empty or 0 when that offer is absent. position returns
 * usagesRemaining, so isPromoted, brand and detail all change with the remaining uses. The
 * remaining OfferState members are fixed values or mutable defaults that this class never sets.
 */
package dk.meldenia.coopplus.gifts.overview.rewards

import androidx.databinding.BaseObservable
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.formatOffer
import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import dk.meldenia.coopplus.offers.model.OfferState
import io.brivafen.mvvm.recycler.DiffableItem

class RewardItemViewModel(private val offerItem: Reward,  private val onClick: (Reward) -> Unit) : BaseObservable(), DiffableItem, OfferState {
    private val offer: Offer?
        get() = offerItem.activityInfo

    /**
     * The resolver is taken from CoreComponent.holder once, when the item is constructed.
     */
    private val resources: StringResolver = CoreComponent.holder.get().navigator

    override var isExpired: Boolean = false
    /**
     * True only when at least two uses remain; for example, 2 gives true and 1 gives false.
     */
    override val isPromoted: Boolean
        get() = position > 1

    val priceValue: Double?
        get() = offer?.price?.value
    override val brand: String
        get() = resources.getStringFormatted(
            R.string.gift_overview_item_bottom_text,
            position
        )
    /**
     * Uses the PortalSmall image URL, falls back to the offer's first image URL, and is null when
     * there is no offer.
     */
    override val category: String?
        get() = offer?.getImageUrlByType(ImageUrl.Type.PortalSmall) ?: offer?.firstImageUrl

    val priceText: String?
        get() = offer?.price?.text

    /**
     * Formats the day and short month of the end date of the first valid interval; first() throws
     * if validIntervals is empty.
     */
    override val price2: String
        get() = resources.getStringFormatted(
            R.string.local_offers_one_day,
            offerItem.validIntervals.first().toDate.dayOfMonth,
            DateFormats.formatMonthShortFromDateTime(offerItem.validIntervals.first().toDate)
        )

    val normalPriceText: String?
        get() = offer?.normalPrice?.let { formatOffer(it) }

    override fun isSameItem(other: DiffableItem): Boolean {
        // Identity relies on Offer equality, so two items that both lack an offer count as the
        // same item.
        return other is RewardItemViewModel && other.offer == offer
    }
    override val badgeCount: Int
        get() = offer?.getRetailGroup()?.logoResId?:0

    override fun hasSameContents(other: DiffableItem): Boolean {
        // The IDs, remaining usage count and validity are compared; other changes to the offer do
        // not count as a content change.
        return other is RewardItemViewModel && other.offer?.id == offer?.id &&
            other.offerItem.usagesRemaining == offerItem.usagesRemaining &&
            other.offerItem.validIntervals == offerItem.validIntervals
    }

    fun onItemClicked() {
        onClick(offerItem)
    }
    override val position: Int
        get() = offerItem.usagesRemaining

    override val title: String
        get() = offer?.formattedTitle.orEmpty()

    override val detail: String
        get() = resources.getQuantityString(R.plurals.gift_details_availability_title, position.toLong())

    override val subtitle: String?
        get() = resources.getString(R.string.gifts_counter)

    val hasPrice: Boolean
        get() = offer?.price != null

    override var isRedeemable: Boolean = false
    override var isActive: Boolean = false
    override var status: String? = null
    override var code: String? = null
    override val imageUrl4: String?
        get() = null
    val imageUrl3: String?
        get() = null
    override var isPremium: Boolean = false
    override var headline: String? = null
    override var subheading: String? = null
    override val isBookmarked: Boolean = true
    override var isOpen: Boolean = false
    override val isRead: Boolean = true
    override var discount: Double? = null
    override var isSponsored: Boolean = false
    override var isNew: Boolean = false
    override var currency: String? = null
    override var expiry: String? = null
    override var rating: Double? = null
}
