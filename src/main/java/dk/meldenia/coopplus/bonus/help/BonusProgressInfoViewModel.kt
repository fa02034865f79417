/*
 * Backs the progress info screen and answers whether info is available by asking the navigator
 * whether it should pop the back stack.
 */
package dk.meldenia.coopplus.bonus.help

import dk.meldenia.coopplus.bonus.factories.BonusNavigator
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import io.brivafen.mvvm.BaseViewModel

class BonusProgressInfoViewModel(private val navigator: BonusNavigator) : BaseViewModel<OverlayCommands>() {
    fun isInfoAvailable(): Boolean = navigator.shouldPopBackStack()
}
