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
    override val iconResId: Int = associatedStoreRetailGroup.logoResId
    override val brand: String = item.activationPeriod
    override val price: String = item.imageUrl
    override val isVisible: Boolean = true
    override val caption: String = offerHeader
    override val isEnabled: Boolean = true
    override val isSpecialOffer: Boolean = item.isMainPriceVisible
    override val pricePerUnit: Double? = item.mainPrice
    /**
     * Declared before logoUrl on purpose: properties initialize top to bottom, so logoUrl would
     * read false here if the order were swapped.
     */
    override val hasPriceDescription: Boolean = !item.priceDescription.isNullOrBlank()
    override val logoUrl: String? = if (hasPriceDescription) item.priceDescription else null

    override val isChecked: Boolean = false
    override val summary: String? = null
    override val expiry: String? = null
    override val isNew: Boolean = false
    override val isLoading: Boolean = false
    override val isHighlighted: Boolean = false
    override val discount: Double? = null
    override val subtitle: String? = null
    override val isExpanded: Boolean = false
    override val subheading: String? = null
    override val isSaved: Boolean = false
    override val headline: String? = null

    /**
     * Fixed for the life of the item, since isLocal is a constructor value; a change needs a new
     * item.
     */
    override val isSelected: Boolean
        get() = isLocal

    override fun onItemClicked() = onItemClickedListener.invoke()
    override fun onAddToShoppingClicked() = onAddToShoppingClickedListener.invoke()

    /**
     * Rows match on offer id alone, so an offer whose fields change keeps its row and is rebound
     * rather than replaced.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is OfferListItem && other.item.id == item.id
    }

    /**
     * Used by DiffUtils to find out if 2 [OfferListItem] have the same contents.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        // The header, retail group and listeners are not compared, so a change to only those does
        // not rebind the row.
        return other is OfferListItem && other.item == item && isSelected == other.isSelected
    }
}
