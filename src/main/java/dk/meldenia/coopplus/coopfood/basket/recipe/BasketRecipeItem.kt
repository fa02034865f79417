/*
 * Presents one basket line of a recipe as a list row whose quantity, label and header text come
 * from a QuantityState and the item's status. Edits, expansion requests and product taps go to the
 * ExpandableHost, which supplies the navigator, string resources, basket manager and tracker. The
 * expanded flag is fixed at construction, so a new instance must be built to show a change. The
 * diff methods compare by id and by a set of displayed values.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import android.view.View
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.basket.BasketItemViewModel
import dk.meldenia.coopplus.coopfood.data.basket.BasketItem
import dk.meldenia.coopplus.coopfood.data.basket.ItemStatus
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.isValid
import dk.meldenia.coopplus.coopfood.data.basket.isSharedBetweenRecipes
import dk.meldenia.coopplus.coopfood.ui.QuantityController
import dk.meldenia.coopplus.coopfood.utils.ExpandableHost
import dk.meldenia.coopplus.core.navigation.getSharedElementExtras
import io.brivafen.mvvm.recycler.DiffableItem

class BasketRecipeItem constructor(
    private val basketItem: BasketItem,
    private var isExpanded: Boolean,
    private val quantityState: QuantityState,
    private val expandableViewModelHandler: ExpandableHost,
    private val isEditable: Boolean
) : BasketItemViewModel(basketItem, expandableViewModelHandler), QuantityController {
    
    /**
     * Opens product details only when the item has a product, passing the substitution id and
     * shared-element extras taken from the parent view. The cast requires the row to be attached
     * to a parent View.
     */
    override fun onBind(view: View) {
        basketItem.product?.let {
            expandableViewModelHandler.navigator.openProductDetails(
                it,
                basketItem.ingredientSubstitutionId,
                (view.parent as View).getSharedElementExtras()
            )
        }
    }

    override fun isExpanded() = isExpanded

    /**
     * Asks the host to record this id as expanded instead of changing the local flag, which only a
     * newly built item will reflect.
     */
    override fun expand() {
        expandableViewModelHandler.setExpandedState(id = id, state = true)
    }

    /**
     * The delta the user has added to or removed from the recipe's own quantity.
     */
    override val stock: Int
        get() = quantityState.recipeDeltaQ
    override val minQuantity: Int
        get() = quantityState.recipeQuantity


    /**
     * Recipe quantity plus delta, for example recipeQuantity 2 and recipeDeltaQ 1 give 3, and a
     * delta of -2 gives 0.
     */
    override val quantity: Int get() = minQuantity + stock

    override val isVisible: Boolean
        get() = false

    /**
     * Valid items show their substitute count, using the plural string only above one: 3
     * substitutes give the variants text with 3, while 1 or 0 give the singular text. Invalid
     * items get a status message instead.
     */
    override val label: String get() =
        if (basketItem.isValid()) {
            val variationCount = basketItem.numberOfSubstitutes
            val resId = if (variationCount > 1) {
                R.string.cf_basket_recipe_item_variants
            } else {
                R.string.cf_basket_recipe_item_variant
            }
            expandableViewModelHandler.stringResources.getStringFormatted(resId, variationCount)
        } else {
            when (basketItem.status) {
                ItemStatus.NotEnoughInStock -> {
                    // Formats the available quantity first and then the requested quantity.
                    expandableViewModelHandler.stringResources.getStringFormatted(
                        resId = R.string.cf_basket_not_enough_in_stock,
                        basketItem.availableQuantity,
                        basketItem.quantity
                    )
                }
                ItemStatus.SoldOut -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_sold_out)
                // Any status not matched above falls through to the not-in-assortment text.
                ItemStatus.ProductUnavailableInDeliveryPeriod -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_not_available_at_selected_timeslot)
                else -> expandableViewModelHandler.stringResources.getString(R.string.cf_product_not_in_assortment)
            }
        }

    /**
     * Resolves the header text, so items sharing a header resolve to the same string.
     */
    override val overrideId: String get() {
        return expandableViewModelHandler.stringResources.getString(headerResId)
    }

    private val headerResId: Int
        get() {
            return if (basketItem.isSharedBetweenRecipes()) {
                R.string.cf_basket_recipe_item_header_category_shared
            } else {
                R.string.cf_basket_recipe_item_header_category_single
            }
        }

    override val isExpandable: Boolean get() = isUnavailable

    /**
     * True for variant-items (that is, items with more than 0 substitute products)
     * and for invalid items.
     */
    override val isQuantityEditable: Boolean get() = basketItem.numberOfSubstitutes > 0 || !basketItem.isValid()

    /**
     * Sends the new quantity to the basket manager, then re-requests expansion if the row was open
     * so the host keeps it open, and finally tracks the change with the new value.
     */
    override fun changeQuantity(newValue: Int) {
        expandableViewModelHandler.basketManager.updateItemQuantity(id, newValue, product, basketItem.ingredientSubstitutionId)
        if(isExpanded()) expand()
        expandableViewModelHandler.tracker.trackCartChange(newValue)
    }

    /**
     * True for every status except Valid and NotEnoughInStock.
     */
    override fun isRemovable(): Boolean = basketItem.status != ItemStatus.Valid && basketItem.status != ItemStatus.NotEnoughInStock

    override val isRemovable2: Boolean get() = isEditable

    /**
     * Highlighted whenever the quantity differs from the recipe quantity, that is, whenever the
     * delta is not zero.
     */
    override val isHighlighted: Boolean get() {
        return stock != 0
    }

    /**
     * Returns false for any other item type, because the safe cast then yields null.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return (other as? BasketRecipeItem)?.id == id
    }

    /**
     * Only the fields listed here count as content. A difference in any other value is not
     * reported as a content change.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        if (other !is BasketRecipeItem ||
            other.quantity != quantity ||
            other.isExpanded() != isExpanded() ||
            other.isQuantityEditable != isQuantityEditable ||
            other.isHighlighted != isHighlighted ||
            other.discount != discount ||
            other.isRemovable2 != isRemovable2
        ) {
            return false
        }
        return true
    }
}
