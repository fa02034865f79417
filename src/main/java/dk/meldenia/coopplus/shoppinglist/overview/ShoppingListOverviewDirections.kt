/*
 * Builds navigation directions for the overview by delegating to ShoppingListNavigation: one opens
 * the edit-item screen for a product, the other returns to the overview.
 */
package dk.meldenia.coopplus.shoppinglist.overview

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.shoppinglist.ShoppingListNavigation

class ShoppingListOverviewDirections {
    companion object {
        fun toProductDetails(productId: String, fromList: Boolean): NavDirections = ShoppingListNavigation.toShoppingListEditItemScreen(productId, fromList)
        fun toShoppingListHome(): NavDirections = ShoppingListNavigation.backToShoppingListOverview()
    }
}
