/*
 * Wraps one Offer as a recycler row whose logo comes from its retail group and whose alpha is 0.5
 * when unselected, else 1.0.
 */
package dk.meldenia.coopplus.gifts.selector.retail

import dk.meldenia.coopplus.offers.data.model.Offer
import io.brivafen.mvvm.recycler.DiffableItem

open class OfferListItem(
    private val offer: Offer,
    private val selected: Boolean = true,
    private val onClick: (Offer) -> Unit
) : DiffableItem {

    val alpha: Float
        get() = if (selected) 1.0f else 0.5f

    val logoResId: Int
        get() = offer.getRetailGroup().logoResId

    open fun performClick() = onClick.invoke(offer)

    /**
     * Rows match by retail group alone, so a change in selected shows up as changed contents of
     * the same item and the row is redrawn.
     */
    override fun hasSameContents(other: DiffableItem): Boolean =
        other is OfferListItem && offer.getRetailGroup() == other.offer.getRetailGroup() &&
            selected == other.selected

    override fun isSameItem(other: DiffableItem): Boolean =
        other is OfferListItem && offer.getRetailGroup() == other.offer.getRetailGroup()
}
