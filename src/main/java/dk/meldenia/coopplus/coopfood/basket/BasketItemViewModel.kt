/*
 * Base class for one basket row. It exposes a BasketItem's prices, discount, availability and text
 * to bindings, and takes its strings and navigation from the ExpandableHost. Subclasses supply
 * label, quantity, quantity editability and onBind, and may override the open flags. Most values
 * are getters over the item; discount is computed once, at construction.
 */
package dk.meldenia.coopplus.coopfood.basket

import android.view.View
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.BasketItem
import dk.meldenia.coopplus.coopfood.data.basket.isValid
import dk.meldenia.coopplus.coopfood.utils.ExpandableHost
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits

abstract class BasketItemViewModel(
    private val basketItem: BasketItem,
    private val expandableViewModelHandler: ExpandableHost
) : io.brivafen.mvvm.recycler.DiffableItem {

    open val overrideId: String? = null

    val id: String get() = basketItem.productId

    /**
     * Example: quantity 3 at list price 10.0 with a line total of 25.0 gives 5.0. A zero or
     * negative result leaves discountText empty.
     */
    val discount = (basketItem.quantity * basketItem.listPrice) - basketItem.lineTotal

    open val isExpandable = false

    abstract val isQuantityEditable: Boolean

    open val isRemovable2 = false

    open val isVisible = true

    open val isHighlighted = false

    val backgroundColor get() = if (isUnavailable) R.color.coop_warning_red_light else R.color.white

    val discountText
        get() = if (discount > 0) {
            expandableViewModelHandler.stringResources.getString(
                R.string.cf_basket_item_discount,
                discount.formatWithDigits(2)
            )
        } else ""

    val name get() = basketItem.displayName
    abstract val label: String
    val subtitle get() = basketItem.imageUrl
    val hasProduct get() = basketItem.product != null
    abstract fun onBind(v: View)

    val priceColorAttr get() = if (isUnavailable) R.attr.colorError else R.attr.colorTertiary0
    val totalPrice get() = basketItem.lineTotal
    /**
     * The line total is divided by the quantity; for example, 25.0 over 2 gives 12.50 after
     * formatting to two digits.
     */
    val pricePerItemText
        get() = expandableViewModelHandler.stringResources.getString(
            R.string.cf_basket_price_per_item,
            (totalPrice / basketItem.quantity).formatWithDigits(2)
        )

    abstract val quantity: Int

    val product get() = basketItem.product

    /**
     * An item that fails isValid also switches backgroundColor and priceColorAttr to their warning
     * values.
     */
    val isUnavailable get() = !basketItem.isValid()

    /**
     * Does nothing when there is no product. Otherwise it opens similar products with this row's
     * quantity and the item's ingredient substitution id.
     */
    fun trackClick() {
        product?.let {
            expandableViewModelHandler.navigator.openSimilarProducts(
                it.id, quantity, basketItem.ingredientSubstitutionId
            )
        }
    }
}
