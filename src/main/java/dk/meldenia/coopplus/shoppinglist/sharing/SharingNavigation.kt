/*
 * Gives callers the navigation directions to the shopping list share intro screen through a
 * companion factory.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.shoppinglist.ShoppingListNavigation

class SharingNavigation {

    companion object Factory {

        fun create(): NavDirections {
            return ShoppingListNavigation.toShoppingListShareIntroScreen()
        }
    }
}
