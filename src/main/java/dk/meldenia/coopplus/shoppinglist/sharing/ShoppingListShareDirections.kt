/*
 * Provides a single entry point into the share flow by delegating to ShoppingListNavigation; the
 * private constructor stops the holder from being instantiated.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.shoppinglist.ShoppingListNavigation

class ShoppingListShareDirections private constructor() {
    companion object {
        fun actionToShareFlow(
            code: String,
            itemsCount: Int
        ): NavDirections =
                ShoppingListNavigation.toShoppingListShareCodeChooseScreen(code, itemsCount)
    }
}
