/*
 * Backs the confirmation screen. The fragment sets itemsCount, getItemsCountText formats it into
 * the secondary text, and the callbacks navigate back or on to the sharing list.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import io.brivafen.utils.bindable
import io.brivafen.mvvm.BaseViewModel

class ShoppingListShareCodeConfirmationViewModel(private val stringResources: StringResolver,
                                                 private val shoppingListNavigator: ShoppingListNavigator) : BaseViewModel<OverlayCommands>() {

    fun getOnDismiss() = {
        shoppingListNavigator.navigateBack()
    }

    var itemsCount: Int by bindable(initialValue = 0, BR.itemsCount)
    /**
     * A count of 0 gives null instead of text; a count of 3, for example, fills 3 into the
     * secondary string.
     */
    fun getItemsCountText(): String? = if (itemsCount != 0) stringResources.getStringFormatted(R.string.shopping_list_share_code_confirmation_secondary, itemsCount) else null

    fun onContinue() {
        shoppingListNavigator.navigateToSharingList()
    }
}
