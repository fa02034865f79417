/*
 * Presents one basket line as a row that can expand to edit its quantity, drawing its figures from
 * a QuantityState and routing every action through the ExpandableHost. Expansion is stored in the
 * host keyed by id, and this object only reads the selected flag given at construction.
 * BasketViewModel rebuilds the rows when that state changes. Labels, removability and highlighting
 * come from the basket item's status and deltas, and the diffing methods decide when the adapter
 * rebinds.
 */
package dk.meldenia.coopplus.coopfood.basket

import android.view.View

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.BasketItem
import dk.meldenia.coopplus.coopfood.data.basket.ItemStatus
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.isValid
import dk.meldenia.coopplus.coopfood.ui.QuantityController
import dk.meldenia.coopplus.coopfood.utils.ExpandableHost
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import io.brivafen.mvvm.recycler.DiffableItem

class BasketItemViewModel2(
    basketItem: BasketItem,
    private var selected: Boolean,
    private val quantityState: QuantityState,
    private val expandableViewModelHandler: ExpandableHost,
    private val firstInGroup: Boolean
) : BasketItemViewModel(basketItem, expandableViewModelHandler),
    QuantityController {
    private val basketItem2 = basketItem

    override fun onBind(view: View) {
        basketItem2.product?.let {
            // Does nothing when the item has no product. The shared-element extras come from the
            // row's parent view, not from the bound view itself.
            expandableViewModelHandler.navigator.openProductDetails(
                it,
                extras = NavigationUtils.getSharedElementExtras(view.parent as View)
            )
        }
    }

    override val isQuantityEditable: Boolean get() = !basketItem2.isValid()


    override fun isExpanded(): Boolean {
        // Fixed at construction, and expand() does not change it on this instance.
        return selected
    }

    override fun expand() {
        expandableViewModelHandler.setExpandedState(id, true)
    }

    override val stock: Int get() {
        return  quantityState.basketDeltaQ
    }

    override val minQuantity: Int get() {
        return quantityState.basketQuantity
    }

    override val quantity: Int get() {
        // For example, basketQuantity 2, basketDeltaQ 1 and recipeDeltaQ 0 give 2 + 1 + 0 = 3.
        return minQuantity + stock + quantityState.recipeDeltaQ
    }

    override fun changeQuantity(quantity: Int) {
        // updateItemQuantity receives the new total quantity, not a delta.
        expandableViewModelHandler.basketManager.updateItemQuantity( id, quantity, product)
        if (isExpanded()) {
            // Re-sends the expanded state for this id so the row stays expanded after the update.
            expand()
        }
        expandableViewModelHandler.tracker.trackCartChange(quantity)
    }

    override fun isRemovable(): Boolean {
        // True for every other status, such as SoldOut or an item outside the assortment.
        return basketItem2.status != ItemStatus.Valid && basketItem2.status != ItemStatus.NotEnoughInStock
    }



    override val isHighlighted: Boolean get() {
       // The row is highlighted whenever a basket or recipe delta is pending, in either direction.
       return stock != 0 ||  quantityState.recipeDeltaQ != 0
    }


    override val overrideId: String? get() {
        // Null when there is no product or the product has no categories.
        return  basketItem2.product?.categories?.firstOrNull()?.displayName
    }

    override val label: String get() {
        if (basketItem2.isValid())
            return ""
        else return when(basketItem2.status)
        {
            // The format receives the available quantity first, then the requested quantity.
            ItemStatus.NotEnoughInStock -> expandableViewModelHandler.stringResources.getStringFormatted(R.string.cf_basket_not_enough_in_stock, basketItem2.availableQuantity, basketItem2.quantity)
            ItemStatus.SoldOut -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_sold_out)
            ItemStatus.ProductUnavailableInDeliveryPeriod -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_not_available_at_selected_timeslot )
            else -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_not_in_assortment)
        }
    }

    override val isRemovable2: Boolean
        get() = firstInGroup

    override fun isSameItem(other: DiffableItem): Boolean {
        // False for any other DiffableItem type, even one with an equal id.
        return (other as? BasketItemViewModel2)?.id == id
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        // Rows count as unchanged unless one of these fields differs. The expansion flag compared
        // here is what lets the adapter's payload check detect an expansion change.
        return ((other as? BasketItemViewModel2) != null)
        && other.quantity == quantity
                && other.isExpanded() == isExpanded()
                && other.isQuantityEditable == isQuantityEditable
                && other.isHighlighted == isHighlighted
                && other.discount == discount
                && other.isRemovable2 == isRemovable2
    }

}
