/*
 * Builds the rows for one recipe's share of the current basket. Items belonging to recipeId with a
 * positive recipe quantity are sorted, marked editable or not, and wrapped in BasketRecipeItem
 * rows that call back into this view model. Every change of expanded state rebuilds the whole list
 * from the basket.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.basket.rootCategoryName
import dk.meldenia.coopplus.coopfood.data.basket.isPartOfRecipe
import dk.meldenia.coopplus.coopfood.data.basket.isValid
import dk.meldenia.coopplus.coopfood.data.basket.isSharedBetweenRecipes
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel
import dk.meldenia.coopplus.core.resources.StringResolver

class RecipesListViewModel(
    private val recipeId: String,
    basketManager: BasketManager,
    navigator: FeatureNavigator,
    tracker: ShopTracking,
    stringResources: StringResolver
) : ExpandableItemsViewModel<Any, Any>(basketManager, navigator, tracker, stringResources) {

    /**
     * A full rebuild is what refreshes each row's isExpanded value, since rows receive it only at
     * construction.
     */
    override fun onExpandedStateChanged() {
        invalidateViewModels()
    }

    /**
     * The model argument is not read; rows come from basketManager.currentBasket, and a null
     * basket yields an empty list.
     */
    override fun invalidateViewModels(model: List<Any>?) {
        val basket = basketManager.currentBasket
        val displayModels = if (basket != null) {
            // A valid item is primary when it is the first valid one, or when it is shared
            // between recipes and the previous primary item was not
            var isFirstPrimary = true
            var lastPrimaryShared = false
            // Booleans sort false first, so invalid items precede valid ones; within each group,
            // items not shared between recipes precede shared ones, then items order by root
            // category name.
            basket.items
                .filter { item2 ->
                    item2.isPartOfRecipe(recipeId) && item2.recipeQuantity > 0
                }.sortedWith(compareBy(
                    { it.isValid() },
                    { it.isSharedBetweenRecipes() },
                    { it.rootCategoryName() }
                )).map { item ->
                    val isPrimaryForRecipe =
                        item.isValid() &&
                                (isFirstPrimary ||
                                        (!lastPrimaryShared && item.isSharedBetweenRecipes()))
                    // For valid items sorted as A, B (not shared) then C, D (shared): A is primary
                    // as first, B is not, C is because A was not shared, and D is not because C
                    // was. At most two rows are editable, and a shared first item leaves just one.
                    if (isPrimaryForRecipe) {
                        lastPrimaryShared = item.isSharedBetweenRecipes()
                        isFirstPrimary = false
                    }
                    // Items missing from quantityMap get a default QuantityState.
                    BasketRecipeItem(
                        item,
                        isExpanded = isExpanded(item.productId),
                        quantityState = basket.quantityMap[item.productId] ?: QuantityState(),
                        expandableViewModelHandler = this@RecipesListViewModel,
                        isEditable = isPrimaryForRecipe
                    )
                }
        } else {
            emptyList()
        }

        itemViewModels = displayModels
    }
}
