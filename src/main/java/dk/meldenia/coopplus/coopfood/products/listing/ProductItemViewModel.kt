/*
 * Presents one Product as a list row and acts as its quantity controller, combining product data
 * with a basket-derived QuantityState and the ExpandableHost that owns it. Most displayed values
 * are getters that read straight from the product or its extension helpers. The availability
 * description and the expanded flag are fixed when the instance is built, so changes in them show
 * only once ProductListViewModel builds a new instance. A tap either changes the quantity or opens
 * the product detail screen, depending on isQuantityAdjustable.
 */
package dk.meldenia.coopplus.coopfood.products.listing

import android.graphics.drawable.Drawable
import android.view.View
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.addingItemsAllowed
import dk.meldenia.coopplus.coopfood.data.search.MedicineGroup
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductStock
import dk.meldenia.coopplus.coopfood.data.search.getAvailabilityBannerText
import dk.meldenia.coopplus.coopfood.data.search.infoBannerColor
import dk.meldenia.coopplus.coopfood.data.search.infoBannerText
import dk.meldenia.coopplus.coopfood.data.search.getLabelImages
import dk.meldenia.coopplus.coopfood.data.search.medicineLogo
import dk.meldenia.coopplus.coopfood.data.search.salesOrDiscountPrice
import dk.meldenia.coopplus.coopfood.data.search.showInfoBanner
import dk.meldenia.coopplus.coopfood.data.search.spotText
import dk.meldenia.coopplus.coopfood.data.search.volumeAmountText
import dk.meldenia.coopplus.coopfood.ui.QuantityController
import dk.meldenia.coopplus.coopfood.utils.ExpandableHost
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import io.brivafen.mvvm.list.ItemViewModel

class ProductItemViewModel(
    val product: Product,
    private val selected: Boolean,
    stock: ProductStock?,
    private val owner: ExpandableHost,
    private val quantityState: QuantityState,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources
) : ItemViewModel, QuantityController {
    /**
     * Computed once per instance: with no time slot, let still runs and passes a null start to
     * getAvailabilityBannerText.
     */
    private val description = owner.basketManager.timeSlot?.start.let {
        product.getAvailabilityBannerText(it, stock)
    }

    override val id: String
        get() = product.id

    val title: String
        get() = product.displayName

    /**
     * A product already in the basket, or one with no medicine group, is added by a tap; otherwise
     * onItemClick opens the detail screen.
     */
    private val isQuantityAdjustable: Boolean
        get() = quantity > 0 || product.medicineGroup == MedicineGroup.NONE

    override fun isExpanded(): Boolean = selected

    override fun expand() {
        owner.setExpandedState(id, true)
    }

    override fun isRemovable(): Boolean = super.isRemovable()

    /**
     * Reports the basket delta from QuantityState rather than a count from a stock repository.
     */
    override val stock: Int
        get() = quantityState.basketDeltaQ

    override fun changeQuantity(quantity: Int) {
        // If the basket allows adding items, the quantity goes to updateItemQuantity and is
        // tracked. With no basket, or one that refuses, the product goes to addProduct and the
        // basket screen opens.
        val basket = owner.basketManager.currentBasket
        if (basket != null && basket.addingItemsAllowed()) {
            owner.basketManager.updateItemQuantity(id, quantity, product)
            if (isExpanded()) expand()
            owner.tracker.trackCartChange(quantity)
        } else {
            owner.basketManager.addProduct(product)
            owner.navigator.openBasket()
        }
    }

    override val minQuantity
        get() = quantityState.basketQuantity

    /**
     * Adds basket quantity, basket delta and recipe delta, e.g. 2 + 1 + 0 = 3.
     */
    override val quantity
        get() = minQuantity + stock + quantityState.recipeDeltaQ

    override fun isSameItem(other: ItemViewModel): Boolean {
        val item = other as? ProductItemViewModel ?: return false
        return item.id == id
    }

    // region encapsulation

    val imageUrl: String
        get() = product.imageUrl
    val formattedPrice: Int
        get() = product.infoBannerColor(colorResources)
    val packageSize: String?
        get() = product.infoBannerText()

    // Limit badges
    val badgeDrawables: List<Drawable>
        get() = product.getLabelImages(drawableResources).take(3)

    val stockCount: Int
        get() = product.medicineLogo
    val categoryIds: List<Int>
        get() = product.allCategories
    val description1: String?
        get() = description
    val unitPrice: Double
        get() = product.salesOrDiscountPrice(owner.basketManager.isMember())
    val isSpecialOffer: Boolean
        get() = product.showInfoBanner
    val isDeselected: Boolean
        get() = !isExpanded()
    val hasDescription: Boolean
        get() = !description.isNullOrEmpty()
    val brand: String?
        get() = product.spotText()
    val productId: String
        get() = id
    val manufacturer: String?
        get() = product.volumeAmountText()
    val isNotSelected: Boolean
        get() = !isExpanded()

    /**
     * Compares only quantity, expanded state, the special-offer flag and the description, so a
     * change in title, price or image alone still counts as the same contents.
     */
    override fun hasSameContents(other: ItemViewModel): Boolean {
        if (other !is ProductItemViewModel) {
            return false
        }
        return other.quantity == quantity && other.isExpanded() == isExpanded() &&
            other.isSpecialOffer == isSpecialOffer && other.description1 == description
    }

    // endregion



    fun onItemClick(view: View) {
        if (isQuantityAdjustable) {
            changeQuantity(1)
        } else {
            openProductDetail(view)
        }
    }

    fun openProductDetail(view: View) {
        owner.navigator.openProductDetails(product, extras = NavigationUtils.getSharedElementExtras(view.parent as View))
    }
}
