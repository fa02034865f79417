/*
 * Handles the sharing intro overlay by routing each choice to a navigator call: close goes back,
 * share code opens sharing info, and enter code opens sharing help.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import io.brivafen.mvvm.BaseViewModel

class SharingIntroViewModel(
    private val shoppingListNavigator: ShoppingListNavigator
) : BaseViewModel<OverlayCommands>() {

    val closeAction: () -> Unit
        get() = { shoppingListNavigator.goBack() }

    fun onShareCodeClick() {
        shoppingListNavigator.showSharingInfo()
    }

    fun onEnterCodeClick() {
        shoppingListNavigator.showSharingHelp()
    }
}
