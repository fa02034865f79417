/*
 * Closes out checkout: each activation calls openHome on the feature callbacks, and onContinue
 * opens the orders screen.
 */
package dk.meldenia.coopplus.coopfood.checkout

import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import io.brivafen.mvvm.BaseViewModel

class OrderReceivedViewModel(
	private val navigator: FeatureNavigator,
	private val featureCallbacks: FeatureCallbacks

) : BaseViewModel<NavigationCommands>() {
	override fun activate() {
		super.activate()
		featureCallbacks.openHome()
	}

    fun onContinue() {
        navigator.openOrders()
    }

}
