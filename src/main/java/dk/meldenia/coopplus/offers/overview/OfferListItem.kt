package dk.meldenia.coopplus.offers.overview

import dk.meldenia.coopplus.offers.domain.models.Offer2
import dk.meldenia.coopplus.offers.model.OfferState
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Wraps an Offer2 for list display. Every property is read once at construction, so later changes
 * to the item are not reflected.
 */
abstract class OfferListItem(val item: Offer2) : OfferState, DiffableItem {
    override val title = item.fullTitle
    override val badgeCount = item.retailGroup.logoResId

    override fun hasSameContents(other: DiffableItem): Boolean {
        // Only the offer ids are compared here, while equals compares the whole item.
        return other is OfferListItem && other.item.offerId == item.offerId
    }

    override val imageUrl = item.detailUrl

    override fun equals(other: Any?): Boolean {
        return other is OfferListItem && other.item == item
    }

    /**
     * Hashes the item, matching equals.
     */
    override fun hashCode(): Int {
        return item.hashCode()
    }

    override val rating: Double? = item.priceValue

    override val discount: Double? = item.discount

    override val currency: String = item.category

    override val status: String = item.shortTitle

    override val isRedeemable: Boolean = item.current

    override val isOpen: Boolean = item.loyaltyOffer

    override val category: String = item.termsUrl

    override val expiry: String? = item.description

    override val headline: String? = item.legalText

    override val subheading: String? = item.subText

    override val isActive: Boolean = item.highlighted

    override val isNew: Boolean = item.active

    override val isPremium: Boolean = item.newOffer

    /**
     * Always false: the setter is private and this class never calls it.
     */
    override var isSponsored: Boolean = false
        private set

    override val isExpired: Boolean = item.featured

    override val isRead: Boolean = item.onlineOnly

    override val code: String = item.bannerText
}
