/*
 * Wraps one shopping-list item as a recycler row and derives its display state from the item's
 * offer and unit fields: which offer logo to show, whether the offer counts as expired, and the
 * quantity label. The checked state is a local copy seeded from the item's bought flag. setChecked
 * updates that copy and reports to the check callback, while isBought keeps reading the item. Rows
 * sort by modified instant, then by name descending, and the diff methods match rows by id and
 * compare a fixed set of fields.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType
import dk.meldenia.coopplus.shoppinglist.data.models.isOfferItem
import dk.meldenia.coopplus.shoppinglist.data.models.isPossibleOfferItem
import dk.meldenia.coopplus.shoppinglist.defaultUnitType
import dk.meldenia.coopplus.shoppinglist.formatToQuantity
import dk.meldenia.coopplus.shoppinglist.shortFormatResId
import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.LocalDate

class ShoppingListItemRow(
    val item: ShoppingListItem,
    private val useDefaultUnit: Boolean = true,
    private val checkable: Boolean,
    private val offerError: Boolean,
    private val onClickCallback: ShoppingListItemRow.() -> Unit = {},
    private val onCheckCallback: (item: ShoppingListItem, checked: Boolean) -> Unit = { _, _ -> }
) : DiffableItem, Comparable<ShoppingListItemRow> {
    // Read once at construction. Later setChecked calls change only this copy, so isChecked and
    // isBought can disagree.
    private var bought = item.isBought

    val id get() = item.id
    val name get() = item.name
    private val isLocalOffer get() = item.offer?.type == ShoppingListOfferType.LOCAL_OFFER
    private val isRetailOffer get() = item.isOfferItem()
    private val possibleOffer = item.isPossibleOfferItem()
    // False only when offerError is set and the item is neither a retail offer nor a possible
    // offer. For example, offerError true with a plain item gives false.
    private val selectable = isRetailOffer || possibleOffer || !offerError

    val offerLogoRes: Int
        get() = when {
            offerError -> R.drawable.offer_logo_error
            isLocalOffer -> R.drawable.offer_logo_local
            isRetailOffer -> when {
                item.offer?.isValid() ?: false -> item.offer!!.retailGroup.logoResId
                else -> R.drawable.offer_logo_expired
            }
            else -> if (possibleOffer) R.drawable.offer_logo_possible else R.drawable.empty
        }

    // A missing quantity prints as 1. With useDefaultUnit, a missing unit falls back to
    // defaultUnitType; without it, the empty string resource is used.
    val quantityText
        get() = (item.quantity ?: 1.0f).formatToQuantity() + ' ' +
                stringResolver.getString(if (useDefaultUnit) (item.unitType ?: defaultUnitType).shortFormatResId else item.unitType?.shortFormatResId ?: R.string.empty)

    val stringResolver get() = CoreComponent.getComponent().navigator

    val isBought get() = item.isBought

    // The logo shows whenever one of the logos above applies.
    val isImageVisible get() = offerLogoRes != R.drawable.empty

    // Elvis binds tighter than ||, so offerError always makes this true. Otherwise, with an offer,
    // it is true when the offer is invalid or its toDate is before today; without an offer,
    // it follows possibleOffer.
    val isOfferExpired: Boolean
        get() = item.offer?.let { offer -> !offer.isValid() || offer.toDate < LocalDate.now() } ?: possibleOffer || offerError

    val isOfferError: Boolean
        get() = offerError

    val isDefaultUnit: Boolean
        get() = useDefaultUnit

    val isSelectable: Boolean
        get() = selectable

    val isCheckable: Boolean
        get() = checkable

    // A null quantity counts as 0, so null, zero and negative quantities all give false.
    val hasQuantity: Boolean
        get() = (item.quantity ?: 0.0f) > 0

    fun isChecked() = bought
    // The callback fires on every call, even when the value does not change.
    fun setChecked(value: Boolean) {
        bought = value
        onCheckCallback(item, value)
    }

    fun performClick() {
        onClickCallback()
    }

    // Older modified instants sort first, and equal instants fall back to name in reverse, since
    // other's name is the receiver. With equal dates, "B" sorts before "A".
    override fun compareTo(other: ShoppingListItemRow): Int {
        val dateComparison = item.modifiedDateInstant.compareTo(other.item.modifiedDateInstant)
        if (dateComparison != 0) return dateComparison
        return other.name.compareTo(name)
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is ShoppingListItemRow && item.id == other.item.id
    }

    // Offer type, offer validity and the row's local checked state are not compared, so a change
    // to them alone does not count as changed contents.
    override fun hasSameContents(other: DiffableItem): Boolean = other is ShoppingListItemRow &&
            item.name == other.item.name &&
            item.category == other.item.category &&
            item.isBought == other.item.isBought &&
            item.quantity == other.item.quantity &&
            item.unitType == other.item.unitType &&
            possibleOffer == other.possibleOffer
}
