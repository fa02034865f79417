/*
 * Row model that wraps one e-paper query offer for the possible-offers list. Display fields are
 * read from the offer once, at construction. The state vars keep their defaults because no member
 * assigns them. Equality and diffing are based on the wrapped offer, and openOffer hands the offer
 * back to the owning list view model.
 */
package dk.meldenia.coopplus.offers.possible

import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.model.OfferState
import io.brivafen.mvvm.recycler.DiffableItem

class PossibleOfferItem(
        private val listViewModel: PossibleOffersViewModel,
        private val item: EpaperQueryOffer
) : OfferState, DiffableItem {

    /**
     * Computed once here, so a row must be rebuilt to show changed offer data.
     */
    override val title: String = item.heading
    override val brand: String = item.getRetailGroup().printableName
    override val price2: String = item.pricing.price.toString()
    override val badgeCount = item.getRetailGroup().logoResId
    override val imageUrl4: String? = item.getFormattedDatePeriod()
    override val category: String? = item.images.view
    override val discount: Double? = item.pricing.price
    override val code = item.description

    override var status: String? = null
        private set
    override var subheading: String? = null
        private set
    override var headline: String? = null
        private set
    override var expiry: String? = null
        private set
    override var rating: Double? = null
        private set
    override var currency: String? = null
        private set
    override var isRead = false
        private set
    override var isActive = false
        private set
    override val isExpired = true
    override var isNew = false
        private set
    override var isPremium = false
        private set
    override var isSponsored = false
        private set
    override val isOpen = true
    override var isRedeemable = false
        private set

    /**
     * True when both rows wrap offers with the same id, even if other offer fields differ.
     */
    override fun hasSameContents(other: DiffableItem) =
            other is PossibleOfferItem && other.item.id == item.id

    /**
     * Requires the wrapped offers to be equal, the same test that equals uses.
     */
    override fun isSameItem(other: DiffableItem) =
            other is PossibleOfferItem && other.item == item

    override fun equals(other: Any?): Boolean = other is PossibleOfferItem && other.item == item
    override fun hashCode(): Int = item.hashCode()

    /**
     * Adds the offer to the shopping list through the list view model, which pops the back stack
     * on success.
     */
    fun openOffer() = listViewModel.activateOffer(item)
    fun reset() {
    }
}
