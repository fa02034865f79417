/*
 * Adapts a DomainOffer to the OfferState and DiffableItem interfaces by copying each offer field
 * into one of the interface's properties.
 */
package dk.meldenia.coopplus.offers.overview

import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.model.OfferState
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Wraps a DomainOffer for list display. Every property is read once at construction, so later changes
 * to the item are not reflected.
 */
abstract class OfferListItem(val item: DomainOffer) : OfferState, DiffableItem {
    override val title = item.fullTitle
    override val badgeCount = item.retailGroup.logoResId
    override val brand: String = item.brand.orEmpty()
    override val price2: String = item.price.orEmpty()

    /**
     * Because of this, the list diff treats two wrappers as having the same contents exactly when
     * they are equal.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        // The whole item is compared here, as in equals.
        return other is OfferListItem && other.item == item
    }

    override val imageUrl4 = item.detailUrl

    /**
     * Equality depends only on the wrapped offer, so wrappers of equal offers are equal even if
     * they are different subclasses of OfferListItem.
     */
    override fun equals(other: Any?): Boolean {
        return other is OfferListItem && other.item == item
    }

    /**
     * This uses the wrapped offer's hash so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return item.hashCode()
    }

    override val rating: Double? = item.priceValue

    override val discount: Double? = item.discount

    override val currency: String? = item.category

    override val status: String? = item.shortTitle

    override val isRedeemable: Boolean = item.isCurrent

    override val isOpen: Boolean = item.isLoyaltyOffer

    override val category: String? = item.termsUrl

    override val expiry: String? = item.description

    override val headline: String? = item.legalText

    override val subheading: String? = item.subText

    override val isActive: Boolean = item.isHighlighted

    override val isNew: Boolean = item.isActive

    override val isPremium: Boolean = item.isNewOffer

    /**
     * Only this class can assign it, and nothing here does, so it stays false.
     */
    final override var isSponsored: Boolean = false
        private set

    override val isExpired: Boolean = item.isFeatured

    override val isRead: Boolean = item.isOnlineOnly

    override val code: String? = item.bannerText
}
