/*
 * Builds the sectioned item list for a product list. Items without a product pass through
 * unchanged. Each product item is rebuilt from the current expanded state, cached stock and basket
 * quantity, so a rebuild shows the latest values.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel
import dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter.SectionedItem
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.resources.StringResolver

class InspirationProductListViewModel(
        private val stockRepository: StockRepository,
        private val colorResources: ColorResources,
        private val drawableResources: DrawableResources,
        basketManager: BasketManager,
        navigator: FeatureNavigator,
        tracker: ShopTracking,
        stringResources: StringResolver
) : ExpandableItemsViewModel<SectionedItem, SectionedItem>(basketManager, navigator, tracker, stringResources) {

    override fun onExpandedStateChanged() {
        // The no-argument call relies on the base class's default and rebuilds every product row,
        // so the row's selected flag follows isExpanded.
        invalidateViewModels()
    }

    override fun invalidateViewModels(items: List<SectionedItem>?) {
        // When items are given, they are appended to the current list as they are. Otherwise each
        // existing product item is rebuilt in place, and section items keep their position.
        val sectionedItems = items?.let { itemViewModels + it } ?: itemViewModels.map { item ->
            if (!item.hasProduct()) {
                return@map item
            }

            val product = item.product!!.product
            // Without a current basket or a basket entry for this product, the row gets a fresh
            // QuantityState().
            val currentBasketProduct = basketManager.currentBasket?.quantityMap?.get(product.id) ?: QuantityState()
            SectionedItem(
                    product = ProductItemViewModel(
                            product,
                            selected = isExpanded(product.id),
                            stock = stockRepository.getCachedStock(product.id),
                            owner = this@InspirationProductListViewModel,
                            quantityState = currentBasketProduct,
                            colorResources = colorResources,
                            drawableResources = drawableResources
                    )
            )
        }

        itemViewModels = sectionedItems
    }

    /**
     * Swaps in the list as given, without rebuilding rows from the basket or stock.
     */
    fun replaceItems(newItems: List<SectionedItem>) {
        itemViewModels = newItems
    }
}
