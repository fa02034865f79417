/*
 * Wraps a member offer as a list row and routes the row's OfferActions to callbacks supplied by
 * the view model. "Activated" means favourite, info text shows when the offer is saved, and
 * activation is always enabled. Because equality for diffing includes the favourite state,
 * toggling a favourite produces a row that counts as a different item.
 */
package dk.meldenia.coopplus.offers.overview.member

import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.model.OfferActions
import dk.meldenia.coopplus.offers.overview.OfferListItem
import io.brivafen.mvvm.recycler.DiffableItem

class OfferItemViewModel(
    item: MemberOfferItem,
    private val onItemClickedListener: () -> Unit,
    private val onAddToShoppingClickedListener: () -> Unit,
    private val favourite: Boolean
) : OfferListItem(item), OfferActions {

    override fun openDetails(): Unit = onItemClickedListener()

    /**
     * Follows the offer's isSaved value, fixed when the row is built.
     */
    override val isInfoTextVisible: Boolean get() = selectable

    override fun toggleActivation(): Unit = onAddToShoppingClickedListener()

    override val isActivated: Boolean get() = favourite

    override val isActivationEnabled: Boolean get() = visible

    /**
     * Two rows count as the same item when both are offer rows for the same offer with equal
     * favourite state.
     */
    override fun isSameItem(other: DiffableItem): Boolean =
        other is OfferItemViewModel && other.memberOfferItem == memberOfferItem &&
            (other.isActivated == isActivated)

    /**
     * Always empty for member offer rows.
     */
    override val caption: String = ""
    private val visible = true
    private val selectable = item.isSaved
    private val memberOfferItem = item
}
