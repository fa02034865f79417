package dk.meldenia.coopplus.shoppinglist.overview

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.shoppinglist.ShoppingListNavGraphDirections

/**
 * Exposes the nav graph's actions to the overview screen.
 */
class ShoppingListOverviewDirections {
    companion object {
        /**
         * fromList is passed through unchanged.
         */
        fun toProductDetails(productId: String, fromList: Boolean): NavDirections = ShoppingListNavGraphDirections.productDetailsAction(productId, fromList)
        fun toShoppingListHome(): NavDirections = ShoppingListNavGraphDirections.shoppingListHomeAction()
    }
}
