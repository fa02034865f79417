/*
 * Builds the ProductItemViewModel list for a product listing from the last product list it
 * received, the current basket and cached stock, and publishes it through itemViewModels.
 */
package dk.meldenia.coopplus.coopfood.products.listing

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.resources.StringResolver

class ProductListViewModel(
    basketManager: BasketManager,
    private val productStockRepository: StockRepository,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    navigator: FeatureNavigator,
    tracker: ShopTracking,
    stringResources: StringResolver
) : ExpandableItemsViewModel<ProductItemViewModel, Product>(basketManager, navigator, tracker, stringResources) {

    private var products: List<Product> = listOf()

    override fun invalidateViewModels(products: List<Product>?) {
        // A null argument keeps the previous products, so the items are rebuilt from that cache;
        // an empty list replaces it.
        if (products != null) {
            this.products = products
        }
        val list = this.products.map { product ->
            val quantityMap = basketManager.currentBasket?.quantityMap
            // A product missing from the basket map, or any product when there is no basket,
            // starts from a default QuantityState.
            val quantityState = quantityMap?.get(product.id) ?: QuantityState()
            ProductItemViewModel(
                product,
                isExpanded(product.id),
                productStockRepository.getCachedStock(product.id),
                this,
                quantityState,
                colorResources,
                drawableResources
            )
        }
        itemViewModels = list
    }

    override fun onExpandedStateChanged() {
        // Rebuilds every item because each ProductItemViewModel fixes its expanded flag when it is
        // constructed.
        invalidateViewModels(products)
    }
}
