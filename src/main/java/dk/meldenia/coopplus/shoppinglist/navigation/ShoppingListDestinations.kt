/*
 * Builds navigation requests for two shopping-list screens: item selection, which gets the chosen
 * items as bundled arguments plus the caller's transition settings, and the share intro, opened
 * with neither.
 */
package dk.meldenia.coopplus.shoppinglist.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragmentArgs

class ShoppingListDestinations {

    fun toItemsSelection(
        items: List<ShoppingListSelectionItem>,
        transitionSettings: TransitionSettings): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            startDestination = R.id.shoppingListItemsSelectionScreen,
            args = ShoppingListItemsSelectionFragmentArgs(items.toTypedArray()).toBundle(),
            transitionSettings = transitionSettings)
    }

    fun toShareIntro() : ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(startDestination = R.id.shoppingListShareIntroScreen)
    }

}
