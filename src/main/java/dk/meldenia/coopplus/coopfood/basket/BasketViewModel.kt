/*
 * Builds the basket screen's row view models from the current basket, ordering and grouping them
 * and passing each one the host state it needs. Every expansion change rebuilds the whole list, so
 * each row is recreated with its current selected flag.
 */
package dk.meldenia.coopplus.coopfood.basket

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.rootCategoryId
import dk.meldenia.coopplus.coopfood.data.basket.rootCategoryName
import dk.meldenia.coopplus.coopfood.data.basket.isValid
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel
import dk.meldenia.coopplus.core.resources.StringResolver

class BasketViewModel(basketManager: BasketManager,
                      navigator: FeatureNavigator,
                      tracker: ShopTracking,
                      stringResources: StringResolver):
    ExpandableItemsViewModel<BasketItemViewModel, BasketItemViewModel>(basketManager, navigator, tracker, stringResources) {

    override fun invalidateViewModels(items: List<BasketItemViewModel>?) {
        val basket = basketManager.currentBasket
        // Holds the root category of the last group start. It begins at -1, so the first valid
        // item starts a group unless its root category id is -1.
        var lastCatId = -1
        if (basket != null) {
            // Invalid items sort before valid ones, since false orders before true. Within each
            // part, items are ordered by root category name.
            itemViewModels = (
                basket.items.sortedWith(compareBy({it.isValid()}, {it.rootCategoryName()}))
                    .map {
                        // The first valid item of each root category starts a new group
                        val isFirst = lastCatId != it.rootCategoryId() && it.isValid()
                        // For example, valid items in categories 5, 5 and 8 give isFirst values of
                        // true, false and true. Invalid items never start a group and leave
                        // lastCatId unchanged.
                        if (isFirst) {
                            lastCatId = it.rootCategoryId()
                        }
                        // A product missing from quantityMap gets a default QuantityState.
                        BasketItemViewModel2(
                            it,
                            isExpanded(it.productId),
                            basket.quantityMap.get(it.productId)?: QuantityState(),
                            this,
                            isFirst
                    ) }
            );
        } else {
            // With no basket, the row list is cleared.
            itemViewModels = emptyList();
        }
    }

    override fun onExpandedStateChanged() {
        // The rebuild gives each row a selected flag that matches the new expansion state.
        invalidateViewModels()
    }



}
