/*
 * Wraps one basket line as a recycler row for a recipe screen. Display values are read live from
 * the held CommonItemModel, Product and QuantityState. Actions go through the ExpandableHost's
 * basket manager, tracker and navigator.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import android.view.View
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.CommonItemModel
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.utils.ExpandableHost
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import io.brivafen.mvvm.recycler.DiffableItem

class RecipeBasketItem(
    private val commonItemModel: CommonItemModel,
    private val expandableItemHandler: ExpandableHost,
    private val quantityState: QuantityState
) : DiffableItem {

    val product: Product get() = commonItemModel.product

    val itemId get() = commonItemModel.id

    val displayName get() = product.displayName

    val imageUrl get() = product.imageUrl

    val pricePerItemText
        get() = expandableItemHandler.stringResources.getStringFormatted(
            R.string.cf_basket_price_per_item,
            product.pricePerUnit.formatWithDigits(2)
        )

    /**
     * Zero and negative deltas both give false, so a row only flips state when recipeDeltaQ
     * crosses above zero.
     */
    val isRecipeDeltaPositive get() = quantityState.recipeDeltaQ > 0

    override fun isSameItem(other: DiffableItem): Boolean {
        return (other as? RecipeBasketItem)?.itemId == itemId
    }

    /**
     * Only the sign of recipeDeltaQ is compared, so a row whose price, name or image changes while
     * that sign stays the same counts as unchanged and is not rebound.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return (other as? RecipeBasketItem)?.isRecipeDeltaPositive == isRecipeDeltaPositive
    }

    /**
     * Passes a quantity of 1 for this item together with its substitution id, then records a cart
     * change of 1 with the tracker after the update call returns.
     */
    fun addToBasket() {
        expandableItemHandler.basketManager.updateItemQuantity(
            itemId,
            1,
            product,
            commonItemModel.substitutionId
        )
        expandableItemHandler.tracker.trackCartChange(1)
    }

    /**
     * Shared-element extras are built from the clicked view's parent, so the view must have a
     * parent that is a View or the cast throws.
     */
    fun showProduct(view: View) {
        expandableItemHandler.navigator.openProductDetails(
            product, commonItemModel.substitutionId,
            NavigationUtils.getSharedElementExtras(view.parent as View)
        )
    }
}
