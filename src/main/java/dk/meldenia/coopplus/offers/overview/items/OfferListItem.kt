/*
 * Adapts one LocalOfferItem into the OfferActions shape a list row binds to, and supplies the
 * identity and content checks a diffing list needs. Every value is read from the item, the store's
 * retail group or the header once, at construction. The remaining OfferActions properties are
 * fixed constants. The two click lambdas come from the creator and are run by openDetails and
 * toggleActivation.
 */
package dk.meldenia.coopplus.offers.overview.items

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.model.OfferActions
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Offer list item that is displayed inside the list.
 */
class OfferListItem(
    private val item: LocalOfferItem,
    private val onItemClickedListener: () -> Unit,
    private val onAddToShoppingClickedListener: () -> Unit,
    private val isLocal: Boolean,
    associatedStoreRetailGroup: RetailGroup,
    offerHeader: String
) : OfferActions, DiffableItem {

    override val title: String = item.title
    /**
     * Taken from the store's retail group, not the offer item, so rows built with the same group
     * share it.
     */
    override val badgeCount: Int = associatedStoreRetailGroup.logoResId
    /**
     * A null activationPeriod becomes "", so brand is never null.
     */
    override val brand: String = item.activationPeriod.orEmpty()
    /**
     * A null mainPrice gives ""; otherwise Double's toString applies, so 12.5 becomes "12.5".
     */
    override val price2: String = item.mainPrice?.toString().orEmpty()
    override val imageUrl4: String? = item.imageUrl
    override val caption: String = offerHeader
    override val isActivationEnabled: Boolean = true
    override val isTitleVisible: Boolean = true
    val isSpecialOffer: Boolean = item.isMainPriceVisible
    val pricePerUnit: Double? = item.mainPrice
    val hasPriceDescription: Boolean = !item.priceDescription.isNullOrBlank()
    /**
     * Set only for non-blank text, so a description of "  " yields null rather than whitespace.
     */
    val logoUrl: String? = if (hasPriceDescription) item.priceDescription else null

    /**
     * The values from here on do not depend on the item.
     */
    override val isActive: Boolean = false
    override val isInfoTextVisible: Boolean = false
    override val code: String? = null
    override val status: String? = null
    override val currency: String? = null
    override val rating: Double? = null
    override val isRead: Boolean = false
    override val isRedeemable: Boolean = false
    override val isExpired: Boolean = false
    override val isOpen: Boolean = true
    override val isPremium: Boolean = false
    override val isSponsored: Boolean = false
    override val expiry: String? = null
    override val isNew: Boolean = false
    override val discount: Double? = null
    override val subtitle: String? = null
    override val subheading: String? = null
    override val headline: String? = null

    /**
     * Fixed for the life of the item, since isLocal is a constructor value; a change needs a new
     * item. For a local offer row this is the favourite state.
     */
    override val isActivated: Boolean
        get() = isLocal

    override fun openDetails() = onItemClickedListener.invoke()
    override fun toggleActivation() = onAddToShoppingClickedListener.invoke()

    /**
     * Matches by id alone, so an offer whose fields changed keeps its row; hasSameContents then
     * decides whether it is rebound.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is OfferListItem && other.item.id == item.id
    }

    /**
     * Used by DiffUtils to find out if 2 [OfferListItem] have the same contents.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        // Compares the item with LocalOfferItem's equals and also checks isActivated, so two items
        // with equal data but a different isLocal still count as changed.
        return other is OfferListItem && other.item == item && isActivated == other.isActivated
    }
}
